/*
 * Data-binding class for a small layout that has the view with id R.id.bGotIt in bindings slot 1
 * and a LinearLayout in slot 0. It has no variables, so executeBindings only clears the dirty
 * flags, and hasPendingBindings reports whether an invalidateAll is still waiting to be executed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

public class GotItBinding extends GotItBaseBinding  {

    public static final IncludedLayouts sIncludes =  null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the bGotIt id to slot 1 of the array mapBindings fills; the 2 passed in the
        // constructor sizes that array for slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bGotIt, 1);
    }

    public GotItBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public GotItBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.marksText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks the one pending pass; requestRebind then schedules executeBindings,
            // which resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x1 and the
     * first executeBindings clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
