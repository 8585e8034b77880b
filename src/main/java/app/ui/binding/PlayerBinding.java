/*
 * Binds a layout made of a root container and one player view, with no expressions to evaluate.
 * mapBindings fills two slots: the tagged root at 0 and the player view at 1. The constructor
 * passes the player view to the superclass and keeps the root itself. executeBindings only clears
 * the dirty flags, so the flags serve only to answer hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerBinding extends InlineVideoItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes    =   null;
    public static final SparseIntArray sViewsWithIds    =   new SparseIntArray();

    // dirty bits: 0x1 invalidate all
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootContainer;

    static {
        // Slot 1 must match the index the constructor casts to PlayerView.
        sViewsWithIds.put(R.id.player_exo, 1);
    }

    public PlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,includes, sViewsWithIds));
    }
    
    public PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
                , (PlayerView) bindings[1]

        );

        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No views are written. Clearing the flag is what ends the pending state that
        // invalidateAll set in the constructor.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

}
