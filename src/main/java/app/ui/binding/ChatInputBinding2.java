/*
 * A data-binding subclass for a chat input layout that declares no variables, so its binding pass
 * only clears dirty state. The static table maps six view IDs to slots in a bindings array. The
 * constructor resolves those views through mapBindings, hands them up to ChatInputBinding, tags
 * the root and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings later resets the flag to zero, and hasPendingBindings reports whether that has
 * happened yet.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ChatInputBinding2 extends ChatInputBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is a slot in the bindings array, from 1 for viewSeparator to 6 for ibHandRaise;
     * slot 0 is taken by the root LinearLayout kept in mboundView0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.rios.aeqhq.R.id.viewSeparator, 1);
        sViewsWithIds.put(co.rios.aeqhq.R.id.llMessageParent, 2);
        sViewsWithIds.put(co.rios.aeqhq.R.id.ibEmoji, 3);
        sViewsWithIds.put(co.rios.aeqhq.R.id.etEmoji, 4);
        sViewsWithIds.put(co.rios.aeqhq.R.id.ibSend, 5);
        sViewsWithIds.put(co.rios.aeqhq.R.id.ibHandRaise, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ChatInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 plus the six mapped IDs. A new ID needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChatInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The views are passed in the order the
        // parent constructor expects, not in slot order; for example bindings[4], etEmoji, comes
        // first.
        super(bindingComponent, root, 0
            , (com.vanniktech.emoji.EmojiEditText) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or observable feeds this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; the pass only marks the binding clean, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction. Field
     * initializers run before the constructor body, so the constructor's invalidateAll then
     * narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
