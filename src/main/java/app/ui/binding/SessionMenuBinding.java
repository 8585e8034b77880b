/*
 * Data-binding class for the session menu layout: a close button, a tab strip and a fragment
 * container under a LinearLayout root. The first constructor maps the tree into four slots, and
 * the second passes slots 1 to 3 to the superclass and keeps slot 0 as root. The mDirtyFlags
 * lifecycle matches other bindings here: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

public class SessionMenuBinding extends TabbedContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array. It is not listed in sViewsWithIds, so mapBindings fills it from
     * the layout root itself.
     */
    public final android.widget.LinearLayout root;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibCloseWindow, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.fragmentContainerSessionMenu, 3);
    }

    public SessionMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3. The map covers 1 to 3, and slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SessionMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[3]
                , (android.widget.ImageButton) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor parameter, which hides the field of the same name. The tag
        // is set on the View passed in, not read through this.root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning inside the lock reads the flag under the same monitor that invalidateAll
            // and executeBindings use.
            return mDirtyFlags != 0;
        }
    }
}
