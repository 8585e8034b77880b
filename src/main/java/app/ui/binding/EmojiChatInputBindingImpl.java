/*
 * Data-binding implementation for a chat input row. The short constructor maps the view tree into
 * a seven-slot array, and the long one passes slots 1 to 6 to the base class and keeps slot 0 as
 * the root LinearLayout. No variables are bound, so the dirty flag only records whether
 * executeBindings has run since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

import com.vanniktech.emoji.EmojiEditText;

public class EmojiChatInputBindingImpl extends ChatInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewSeparator, 1);
        sViewsWithIds.put(R.id.llMessageParent, 2);
        sViewsWithIds.put(R.id.ibEmoji, 3);
        sViewsWithIds.put(R.id.etEmoji, 4);
        sViewsWithIds.put(R.id.ibSend, 5);
        sViewsWithIds.put(R.id.ibHandRaise, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public EmojiChatInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EmojiChatInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base class's parameter order, not index order: 4, 3, 6, 5, 2, 1. Slot 6
        // is cast to ImageView rather than ImageButton, so the view with that id only has to be an
        // ImageView.
        super(bindingComponent, root, 0
                , (EmojiEditText) bindings[4]
                , (ImageButton) bindings[3]
                , (ImageView) bindings[6]
                , (ImageButton) bindings[5]
                , (LinearLayout) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
