/*
 * Data-binding class for a tooltip dialog layout that has no bound variables. The static table
 * assigns the msg and gotIt views to slots 1 and 2 among three, with slot 0 holding the root, and
 * mapBindings fills an array the superclass receives. Since nothing is bound, executeBindings only
 * clears the dirty flag, and hasPendingBindings reports whether invalidateAll has run since.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

public class GotItDialogBinding extends GrowInstituteTooltipLayoutBinding
{
	public static final ViewDataBinding.IncludedLayouts	sIncludes	= null;

	/**
	 * Slot numbers index the array mapBindings returns; the constructor reads the same positions
	 * 0, 1 and 2, so the two must change together.
	 */
	public static final SparseIntArray	sViewsWithIds	= new SparseIntArray();

	public long mDirtyFlags;

	static
	{
		sViewsWithIds.put(R.id.msg, 1);
		sViewsWithIds.put(R.id.gotIt, 2);
	}

	public GotItDialogBinding(DataBindingComponent dataBindingComponent, View view)
	{
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			this.mDirtyFlags = 0L;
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
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		// The layout declares no variables, so this accepts every id and stores nothing.
		return true;
	}

	public GotItDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr)
	{
		// The superclass takes gotIt (slot 2) before msg (slot 1), then the root ConstraintLayout
		// (slot 0).
		super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1], (ConstraintLayout) objArr[0]);
		// The value -1 marks everything dirty until invalidateAll below replaces it with 1 and
		// schedules a rebind.
		this.mDirtyFlags = -1L;
		this.tooltipLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
}
