/*
 * Builds a data binding for the live class screen from a view tree that is already inflated. The
 * static ID map gives ten views fixed slots, mapBindings collects them into an eleven-entry array,
 * and the second constructor casts each slot into the view arguments ImageBinding expects. The
 * binding has no variables, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

public class LiveClassBinding extends ImageBinding {

    /**
     * null means the layout has no included layouts for mapBindings to bind.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    // Maps view IDs to their slot in the bindings array
    static {
        sViewIdMap.put(R.id.vShadow, 1);
        sViewIdMap.put(R.id.ivBackButton, 2);
        sViewIdMap.put(R.id.tvLiveClassName, 3);
        sViewIdMap.put(R.id.tvGoLive, 4);
        sViewIdMap.put(R.id.viewGroupBG, 5);
        sViewIdMap.put(R.id.tvTotalParticipantCount, 6);
        sViewIdMap.put(R.id.ivNetworkStrength, 7);
        sViewIdMap.put(R.id.tvNetworkStrength, 8);
        sViewIdMap.put(R.id.ivVolumeIcon, 9);
        sViewIdMap.put(R.id.tvTimeElapsed, 10);
    }

    public LiveClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 11 is slot 0 for the root plus the ten mapped slots, 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIdMap));
    }
    public LiveClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields to observe, then the slots in ImageBinding's parameter order,
        // which is not slot order: image views 2, 7, 9, then text views 4, 3, 8, 10, 6, then views
        // 1 and 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1, so hasPendingBindings stays true until the scheduled
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending bindings. The flags start as all ones and are reset
            // to 0 by executeBindings().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
