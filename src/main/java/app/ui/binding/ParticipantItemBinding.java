/*
 * Binds a participant list item's title to its TextView through the data-binding dirty-flag cycle,
 * on top of InfoItemBinding, which holds the view references. setTitle stores the value, marks bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the flags under the lock and
 * writes the title when its bit or the invalidate-all bit is set. setPosition accepts a value but
 * binds nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import co.rios.aeqhq.R;

public class ParticipantItemBinding extends InfoItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 9 are the views found by ID. Slot 0 is the root and slot 1 is the title view;
        // neither is listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_participant_pic, 2);
        sViewsWithIds.put(R.id.tvParticipantInitials, 3);
        sViewsWithIds.put(R.id.ivStudentsActivitySymbol, 4);
        sViewsWithIds.put(R.id.ivBlockedStatus, 5);
        sViewsWithIds.put(R.id.tvAdminLabel, 6);
        sViewsWithIds.put(R.id.ivHandRaiseAcceptReject, 7);
        sViewsWithIds.put(R.id.ivHandRaiseReject, 8);
        sViewsWithIds.put(R.id.ivMenuOptions, 9);
    }
    public long mDirtyFlags = -1L;

    public ParticipantItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, covering indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ParticipantItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root and the title view are the two slots not found by ID, and their tags are
        // cleared once they have been mapped.
        this.clRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // Bit 0x1 marks the title as changed; it is OR-ed in so any other pending bits
            // survive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate-all bit. The 0x9 mask in executeBindings covers it together
            // with the title's 0x1, so a full invalidation also rewrites the title.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public void executeBindings() {
        // The flags are copied and cleared in one synchronized step, so a setTitle that arrives
        // during execution sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        // After setTitle alone, dirtyFlags is 0x1 and 0x1 & 0x9 is nonzero, so the title is read.
        // After the constructor's invalidateAll it is 0x8, and 0x8 & 0x9 is also nonzero.
        if ((dirtyFlags & 0x9L) != 0) {
                title = this.title;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override
    public void setPosition(Integer position) {}
}
