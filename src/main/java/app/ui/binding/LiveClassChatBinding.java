/*
 * Maps the views of a layout with a header, a search bar, a participant list and empty-state views
 * onto BaseLiveClassBinding. A static table assigns fourteen view ids to slots 1 to 14,
 * mapBindings fills a 15-slot array from the root view, and the constructor passes the typed views
 * up while keeping slot 0 as rootLayout. Pending work is tracked in mDirtyFlags: invalidateAll
 * sets a bit and requests a rebind, hasPendingBindings reports whether any bit is set, and
 * executeBindings clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.ParticipantSearchViewModel;

import co.rios.aeqhq.R;

public class LiveClassChatBinding extends BaseLiveClassBinding {

    /**
     * Null tells mapBindings this layout has no included layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are slot indexes in the array mapBindings returns. Slot 0 is
     * not listed here and is read below as the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clHeader, 1);
        sViewsWithIds.put(R.id.ivOptionMenu, 2);
        sViewsWithIds.put(R.id.tvOptionMenuName, 3);
        sViewsWithIds.put(R.id.view3, 4);
        sViewsWithIds.put(R.id.clSearch, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.ivClearSearchText, 7);
        sViewsWithIds.put(R.id.rvParticipants, 8);
        sViewsWithIds.put(R.id.llNoSearchResult, 9);
        sViewsWithIds.put(R.id.tvLiveClassEmptyOnSearch, 10);
        sViewsWithIds.put(R.id.tvLiveClassEmptyOnSearchDesc, 11);
        sViewsWithIds.put(R.id.liveClassEmptyChatLayout, 12);
        sViewsWithIds.put(R.id.ivLiveClassEmptyChat, 13);
        sViewsWithIds.put(R.id.tvLiveClassEmptyChat, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LiveClassChatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest index in sViewsWithIds, so slots 0 through 14 are all
        // valid array positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LiveClassChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parameter order the base constructor takes, not in index order;
        // for example, slot 13 comes fifth. Reordering would hand views to the wrong parameters,
        // noticed at runtime only if a cast fails.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.vanniktech.emoji.EmojiEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag of the view taken from slot 0 after the mapping step.
        this.rootLayout.setTag(null);


        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing that value
        // with 0x2 and scheduling the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this same lock, so a
        // value set here is seen by hasPendingBindings and executeBindings.
        synchronized(this) {
                // Sets only the second bit. hasPendingBindings then returns true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever bit it is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindModel(@Nullable ParticipantSearchViewModel val) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets every bit without updating any view, so hasPendingBindings returns false
            // afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
