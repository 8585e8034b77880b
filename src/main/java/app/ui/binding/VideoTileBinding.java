/*
 * Data-binding class for a video tile. The two-argument constructor has mapBindings fill a 10-slot
 * array, in which slot 0 is the root, slot 1 is not in the id table and slots 2 to 9 come from it.
 * The three-argument constructor casts these slots into the ContentBinding fields, and the
 * included seek-bar view in slot 2 is wrapped through MusicSeekBarBinding.bind when present. One
 * dirty-flag word, locked on the binding, tracks pending work for executeBindings,
 * hasPendingBindings and invalidateAll, and construction ends with invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.webrtc.SurfaceViewRenderer;

public class VideoTileBinding extends ContentBinding {
    public final ConstraintLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(co.rios.aeqhq.R.id.include_volume_seekbar_layout, 2);
        // Slots must stay below the 10 passed to mapBindings and match the index each cast reads
        // in the constructor.
        sViewsWithIds.put(co.rios.aeqhq.R.id.localGLSurfaceView, 3);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvVideoMessage, 4);
        sViewsWithIds.put(co.rios.aeqhq.R.id.ivLogo, 5);
        sViewsWithIds.put(co.rios.aeqhq.R.id.llFloatingView, 6);
        sViewsWithIds.put(co.rios.aeqhq.R.id.llText, 7);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvUserName, 8);
        sViewsWithIds.put(co.rios.aeqhq.R.id.tvUserID, 9);
    }

    public VideoTileBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(
                component,
                view,
                ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Starts at -1, with every bit set, so a new tile counts as pending until executeBindings
     * runs.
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
            // 2 is non-zero, and a non-zero check is all that hasPendingBindings makes.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public VideoTileBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // bindings[2] is null when the included view is absent, and the base then receives null
        // instead of a seek-bar binding; the other slots are cast directly, so a wrong view type
        // throws ClassCastException.
        super(component,
                view,
                0,
                (android.widget.FrameLayout) bindings[1],
                bindings[2] != null ? MusicSeekBarBinding.bind((View) bindings[2]) : null,
                (android.widget.ImageView) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (SurfaceViewRenderer) bindings[3],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[4]
        );

        this.container.setTag(null);
        // Slot 0 holds the root, which must be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);

        // Runs last, after every field is set, so the requested rebind sees a complete binding.
        invalidateAll();
    }
}
