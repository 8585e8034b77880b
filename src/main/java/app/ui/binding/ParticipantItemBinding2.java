/*
 * Data-binding class for a participant row, holding two labels and several icons. mapBindings
 * fills eight slots: the root is slot 0, the two labels are slots 1 and 2, and the id table
 * assigns the five views with ids to slots 3 to 7. executeBindings clears the dirty flags and
 * copies labelOneText and labelTwoText into their views. Each label is refreshed only when its own
 * bit or the invalidateAll bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.rios.aeqhq.R;

public class ParticipantItemBinding2 extends MediaLabelBinding
{
	public static final ViewDataBinding.IncludedLayouts	sIncludes	= null;

	/**
	 * These slot numbers must match the array indexes the constructor casts, so the two lists must
	 * change together.
	 */
	public static final SparseIntArray	sViewsWithIds	= new SparseIntArray();

	public long mDirtyFlags;

	public final ConstraintLayout	root;

	static
	{
		sViewsWithIds.put(R.id.iv_participant_pic, 3);
		sViewsWithIds.put(R.id.tvAdmin, 4);
		sViewsWithIds.put(R.id.ivMicAllow, 5);
		sViewsWithIds.put(R.id.ivMicDeny, 6);
		sViewsWithIds.put(R.id.ivBlocked, 7);
	}

	public ParticipantItemBinding2(DataBindingComponent dataBindingComponent, View view)
	{
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
	}

	@Override
	public void executeBindings()
	{
		long j;
		synchronized (this)
		{
			j = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		String str = this.labelOneText;
		String str2 = this.labelTwoText;
		// Mask 9 is bits 8 and 1, and mask 10 is bits 8 and 2. For example, dirty value 1
		// refreshes only labelOne, 2 refreshes only labelTwo, and 8 refreshes both.
		long j2 = j & 10;
		long j3 = j & 9;
		if (j3 != 0) {
			TextViewBindingAdapter.setText(this.labelOne, str);
		}
		if (j2 != 0) {
			TextViewBindingAdapter.setText(this.labelTwo, str2);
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
			// Bit 8 is shared by both label masks, so one invalidation refreshes both labels.
			this.mDirtyFlags = 8L;
		}
		requestRebind();
	}

	public ParticipantItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr)
	{
		// The superclass takes the views in this order: slots 7, 5, 6 and 3 as images, then slot 4
		// and the labels in slots 1 and 2 as text views.
		super(dataBindingComponent, view, 0, (ImageView) objArr[7], (ImageView) objArr[5], (ImageView) objArr[6], (ImageView) objArr[3], (TextView) objArr[4], (TextView) objArr[1], (TextView) objArr[2]);
		this.mDirtyFlags = -1L;
		this.root = (ConstraintLayout) objArr[0];
		// The root and both labels get their tags cleared; the icon views are not.
		this.root.setTag(null);
		this.labelOne.setTag(null);
		this.labelTwo.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
}
