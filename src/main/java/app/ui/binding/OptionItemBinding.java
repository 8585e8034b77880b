/*
 * Data-binding class for a poll option row that puts one text into optionText. setOption stores
 * the option, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2. executeBindings
 * clears the flags, then shows the option's text when it is non-empty and its index otherwise.
 * Bits 0x20, 0x10, 8 and 4 are set only within a single executeBindings pass to record which
 * branch applies; they are never stored back in mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.classplus.app.data.model.livesession.OptionData;

public class OptionItemBinding extends ItemPollOptionBinding
{
	public static final ViewDataBinding.IncludedLayouts	sIncludes	= null;

	public static final SparseIntArray	sViewsWithIds	= null;

	public long mDirtyFlags;

	public OptionItemBinding(DataBindingComponent dataBindingComponent, View view)
	{
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
	}

	@Override
	public void setOption(OptionData optionData)
	{
		this.mOption = optionData;
		synchronized (this)
		{
			this.mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		OptionData optionData = this.mOption;
		boolean showIndex = true;
		String displayText = null;
		boolean useIndex = false;
		// Bits 1 (setOption) and 2 (invalidateAll) are the only triggers; with neither set,
		// nothing below changes the view.
		long optionFlags = dirtyFlags & 3L;
		String text;
		boolean textIsNull;
		if (optionFlags != 0L)
		{
			if (optionData != null)
			{
				text = optionData.getText();
			}
			else
			{
				text = null;
			}
			textIsNull = text == null;
			if (optionFlags != 0L)
			{
				if (textIsNull)
				{
					dirtyFlags |= 0x20L;
				}
				else
				{
					dirtyFlags |= 0x10L;
				}
			}
		}
		else
		{
			text = null;
			textIsNull = false;
		}
		// isEmpty is called only when bit 0x10 marks the text non-null, so text "" gives true and
		// "Paris" gives false.
		boolean textIsEmpty = (dirtyFlags & 0x10L) != 0L && text != null ? text.isEmpty() : false;
		long indexFlags = dirtyFlags & 3L;
		if (indexFlags != 0L)
		{
			// The option's index is shown when its text is null or empty
			if (!textIsNull)
			{
				// The choice works out this way: null text leaves showIndex true; "" sets it true;
				// "Paris" sets it false.
				showIndex = textIsEmpty;
			}
			if (indexFlags != 0L)
			{
				if (showIndex)
				{
					dirtyFlags |= 8L;
				}
				else
				{
					dirtyFlags |= 4L;
				}
			}
			useIndex = showIndex;
		}
		// getIndex is called only when bit 8 chose the index branch. If the option itself is null,
		// the index is null too, and the view is set to null text.
		String index = (dirtyFlags & 8L) != 0L && optionData != null ? optionData.getIndex() : null;
		long textFlags = dirtyFlags & 3L;
		if (textFlags != 0L)
		{
			// Example: text "" with index "B" shows "B"; text "Paris" shows "Paris" and the index
			// is never read.
			displayText = useIndex ? index : text;
		}
		if (textFlags != 0L)
		{
			TextViewBindingAdapter.setText(this.optionText, displayText);
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public OptionItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr)
	{
		super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[0]);
		// -1 marks everything dirty until invalidateAll sets 2, so the first executeBindings binds
		// whatever option is current, even null.
		this.mDirtyFlags = -1L;
		this.optionText.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
}
