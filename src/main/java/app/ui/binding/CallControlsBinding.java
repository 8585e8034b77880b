/*
 * Data-binding class for the call controls layout. The two-argument constructor has
 * ViewDataBinding.mapBindings collect views into a 22-slot array, where slot 0 is the root and
 * slots 1 to 21 come from the id table filled in the static block. The three-argument constructor
 * casts those slots into the base class's view fields. One dirty-flag word, locked on the binding,
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings. Construction
 * ends with invalidateAll, so a new binding starts with pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

public class CallControlsBinding extends BaseCallControlsBinding {
    public final android.widget.FrameLayout rootLayout;

    /**
     * With no included layouts, mapBindings has only the id table to go by.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; every slot must stay below the 22
     * passed to mapBindings and must match the index that a cast in the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivAspectRatio, 1);
        sViewsWithIds.put(R.id.tvAspectRatio, 2);
        sViewsWithIds.put(R.id.ivSettings, 3);
        sViewsWithIds.put(R.id.tvVideoQuality, 4);
        sViewsWithIds.put(R.id.ivVideoStatus, 5);
        sViewsWithIds.put(R.id.tvVideoStatus, 6);
        sViewsWithIds.put(R.id.ivMuteStatus, 7);
        sViewsWithIds.put(R.id.tvMuteStatus, 8);
        sViewsWithIds.put(R.id.ivHandRaise, 9);
        sViewsWithIds.put(R.id.tvHandRaise, 10);
        sViewsWithIds.put(R.id.ivEndCall, 11);
        sViewsWithIds.put(R.id.tvEndCall, 12);
        sViewsWithIds.put(R.id.ivRotateCamera, 13);
        sViewsWithIds.put(R.id.tvRotateCamera, 14);
        sViewsWithIds.put(R.id.ivChat, 15);
        sViewsWithIds.put(R.id.tvChat, 16);
        sViewsWithIds.put(R.id.ivScreenShare, 17);
        sViewsWithIds.put(R.id.tvScreenShare, 18);
        sViewsWithIds.put(R.id.tvNewMessageCount, 19);
        sViewsWithIds.put(R.id.groupTutorView, 20);
        sViewsWithIds.put(R.id.groupStudentView, 21);
    }

    public CallControlsBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size is 22: index 0 for the root plus the 21 id entries registered above.
        this(
                component,
                view,
                ViewDataBinding.mapBindings(component, view, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Starts at -1, with every bit set, so the binding reports pending bindings from creation
     * until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    // Clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any flag is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Sets the dirty flags, then calls requestRebind().
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, because hasPendingBindings only compares
            // against zero, so 1 is enough.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public CallControlsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, not in index order. The
        // two Group views at slots 21 and 20 come first, then the image views, then the text
        // views. Each cast index must agree with the view type registered for that slot in the
        // static table.
        super(component,
                view,
                0,
                (androidx.constraintlayout.widget.Group) bindings[21],
                (androidx.constraintlayout.widget.Group) bindings[20],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[5],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[6]
        );

        // Slot 0 holds the root view; the cast requires it to be a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag(view) runs on this view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);

        // Runs last, after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }
}
