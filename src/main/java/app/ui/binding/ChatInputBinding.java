/*
 * Declares an abstract data-binding holder for a chat input row: six view fields set once by the
 * constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding. A concrete subclass must supply the abstract binding methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiEditText;

public abstract class ChatInputBinding extends ViewDataBinding {
    @NonNull
    public final EmojiEditText etEmoji;

    @NonNull
    public final ImageButton ibEmoji;

    @NonNull
    public final ImageView ibHandRaise;

    @NonNull
    public final ImageButton ibSend;

    @NonNull
    public final LinearLayout llMessageParent;

    @NonNull
    public final View viewSeparator;

    /**
     * No lookup or null check happens here; the caller passes views it has already found, and each
     * one is stored as given.
     */
    public ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmojiEditText etEmoji, ImageButton ibEmoji, ImageView ibHandRaise,
        ImageButton ibSend, LinearLayout llMessageParent, View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmoji = etEmoji;
        this.ibEmoji = ibEmoji;
        this.ibHandRaise = ibHandRaise;
        this.ibSend = ibSend;
        this.llMessageParent = llMessageParent;
        this.viewSeparator = viewSeparator;
    }
}
