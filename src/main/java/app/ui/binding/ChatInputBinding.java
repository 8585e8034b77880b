package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiEditText;

/**
 * Abstract data-binding base for the chat input row. The message field is an EmojiEditText from
 * the emoji library, so the layout must use that widget, not a plain EditText.
 */
public abstract class ChatInputBinding extends ViewDataBinding {
    @NonNull
    public final EmojiEditText messageInput;

    @NonNull
    public final ImageButton sendButton;

    @NonNull
    public final ImageView emojiButton;

    @NonNull
    public final ImageButton attachButton;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final View inputDivider;

    /**
     * The view arguments are stored as given, with no null check despite the NonNull annotations.
     */
    public ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmojiEditText messageInput, ImageButton sendButton, ImageView emojiButton,
        ImageButton attachButton, LinearLayout inputLayout, View inputDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.emojiButton = emojiButton;
        this.attachButton = attachButton;
        this.inputLayout = inputLayout;
        this.inputDivider = inputDivider;
    }
}
