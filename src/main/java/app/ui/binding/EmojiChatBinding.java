/*
 * Declares the view references for a data-bound chat screen. The screen has an emoji-capable text
 * input, emoji, attach and send icons, a message list, title and subtitle text, and a
 * no-search-result area. The class is abstract, so a concrete subclass supplies bindModel, which
 * receives a ParticipantSearchViewModel. Views are handed to the constructor already resolved and
 * are kept in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ParticipantSearchViewModel;

import com.vanniktech.emoji.EmojiEditText;

public abstract class EmojiChatBinding extends ViewDataBinding {
  @NonNull
  public final EmojiEditText emojiInput;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final View liveClassEmptyChatLayout;

  @NonNull
  public final ImageView ivClearSearchText;

  /**
   * The first three arguments go to ViewDataBinding unchanged; _localFieldCount tells the base
   * class how many observable local fields it tracks for change notification.
   */
  public EmojiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout cons1, @NonNull ConstraintLayout cons2,
      @NonNull EmojiEditText emojiInput, @NonNull ImageView ivAttach, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivSend, @NonNull ConstraintLayout inputContainer,
      @NonNull LinearLayout llActions, @NonNull RecyclerView rvMessages,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle, @NonNull View divider, @NonNull LinearLayout llNoSearchResult,
      @NonNull View liveClassEmptyChatLayout, @NonNull ImageView ivClearSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiInput = emojiInput;
    this.ivAttach = ivAttach;
    this.ivEmoji = ivEmoji;
    this.ivSend = ivSend;
    this.inputContainer = inputContainer;
    this.llActions = llActions;
    this.rvMessages = rvMessages;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.divider = divider;
    this.llNoSearchResult = llNoSearchResult;
    this.liveClassEmptyChatLayout = liveClassEmptyChatLayout;
    this.ivClearSearchText = ivClearSearchText;
  }

  public abstract void bindModel(@Nullable ParticipantSearchViewModel model);
}
