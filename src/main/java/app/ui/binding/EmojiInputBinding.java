/*
 * Data binding for an emoji input row that has no bound expressions. Construction maps the views
 * into two slots and hands them to the parent binding. The dirty-flag methods only track whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

public class EmojiInputBinding extends TitleContainerBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 is found by this id; slot 0, which is passed on as the container, is not in this
        // table.
        viewsWithIds.put(R.id.etEmoji, 1);
    }

    public EmojiInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public EmojiInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = 0xffffffffffffffffL;


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. A pass just clears the flags, so hasPendingBindings
            // then reports false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this class sets, and it marks the whole layout for one
            // rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
