/*
 * Binds a vertical linear layout that includes three other layouts, for a sent message, a received
 * message and a raised hand, and tracks whether it or any of them still needs binding. mapBindings
 * fills a four-slot array from the include table. The array constructor passes the included
 * bindings to the superclass, registers them as contained bindings and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's own flag first,
 * then the three included bindings in the same order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

public class ChatMessagesBinding extends SharedIncludesBinding {
    /**
     * Four slots: slot 0 is the root view, and slots 1 to 3 receive the layouts registered in the
     * static block.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    public static final SparseIntArray sViewsWithIds;

    static {
        // Registers the three layouts included under the view at index 0. The names, slot numbers
        // and layout resources line up by position, so reordering one array without the others
        // maps a layout into the wrong slot.
        includes.setIncludes(
                0,
                new String[]{
                        "item_message_sent",
                        "item_message_received",
                        "item_raised_hand"
                },
                new int[]{
                        1,
                        2,
                        3
                },
                new int[]{
                        R.layout.item_message_sent,
                        R.layout.item_message_received,
                        R.layout.item_raised_hand
                }
        );
        // Only the includes are mapped; no plain views with ids are looked up, so the id table
        // stays null.
        sViewsWithIds = null;
    }

    /**
     * Dirty bits for this binding; any nonzero value means a bind is pending. The constructor's
     * invalidateAll replaces the initial all-ones value with 32.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout root;

    public ChatMessagesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views and included bindings ordered by slot, and the other
        // constructor unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));

    }

    public ChatMessagesBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Hands the value 3 and the bindings from slots 2, 1 and 3 to the superclass, which owns
        // the fields used below.
        super(bindingComponent, root, 3,
                (SceneTextBinding) bindings[2],
                (TitleSubtitleBinding) bindings[1],
                (TextItemBinding) bindings[3]
        );
        // setContainedBinding links each included binding to this one, so it is rebound as part of
        // this binding's pass.
        setContainedBinding(layoutMessageReceived);
        setContainedBinding(layoutMessageSent);
        setContainedBinding(footerInclude);
        this.root = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then attaches this
        // binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Starts fully dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this lock, so updates from different threads
        // stay consistent.
        synchronized (this) {
            mDirtyFlags = 32;
        }
        // The included bindings are invalidated before requestRebind, so the scheduled pass
        // rebinds all three.
        layoutMessageSent.invalidateAll();
        layoutMessageReceived.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending work makes the whole binding pending, even when this
        // binding's own flags are clear.
        if (layoutMessageSent.hasPendingBindings()) {
            return true;
        }
        if (layoutMessageReceived.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the pass, so an invalidation that arrives during the pass
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Nothing is bound on this binding directly; the pass only runs the three included
        // bindings, in order.
        executeBindingsOn(layoutMessageSent);
        executeBindingsOn(layoutMessageReceived);
        executeBindingsOn(footerInclude);
    }
}
