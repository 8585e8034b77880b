/*
 * Builds the people panel binding in two steps. ViewDataBinding.mapBindings scans the root and
 * fills an 18-slot array, placing each layout id in the slot that sViewsWithIds gives it. The
 * private constructor then casts slots 1 to 17 into the base class's fields in that order.
 * bindModel only stores the model, and executeBindings, invalidateAll and hasPendingBindings do
 * nothing, so no view here is updated from the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ParticipantSearchViewModel;
import co.rios.aeqhq.R;

import com.vanniktech.emoji.EmojiEditText;

/**
 * The generated binding of the live room's people panel (room_fragment): its views by id; the
 * search model is only held (the panel's code reads it).
 */
public class EmojiChatBindingImpl extends EmojiChatBinding {
  /**
   * The slot numbers here are the indexes the private constructor reads, so each entry must match
   * the cast and argument position there. For example, etSearch is slot 3 and is passed in as the
   * EmojiEditText.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cons1, 1);
    sViewsWithIds.put(R.id.cons2, 2);
    sViewsWithIds.put(R.id.etSearch, 3);
    sViewsWithIds.put(R.id.ivAttach, 4);
    sViewsWithIds.put(R.id.ivEmoji, 5);
    sViewsWithIds.put(R.id.ivSend, 6);
    sViewsWithIds.put(R.id.inputContainer, 7);
    sViewsWithIds.put(R.id.llActions, 8);
    sViewsWithIds.put(R.id.rvMessages, 9);
    sViewsWithIds.put(R.id.textView1, 10);
    sViewsWithIds.put(R.id.textView2, 11);
    sViewsWithIds.put(R.id.tvTitle, 12);
    sViewsWithIds.put(R.id.tvSubtitle, 13);
    sViewsWithIds.put(R.id.divider, 14);
    sViewsWithIds.put(R.id.llNoSearchResult, 15);
    sViewsWithIds.put(R.id.liveClassEmptyChatLayout, 16);
    sViewsWithIds.put(R.id.ivClearSearchText, 17);
  }

  private ParticipantSearchViewModel mModel;

  public EmojiChatBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  /**
   * setRootTag marks the root as belonging to this binding, so the data-binding library can find
   * the binding again from the view.
   */
  private EmojiChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2],
        (EmojiEditText) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
        (ImageView) bindings[6], (ConstraintLayout) bindings[7], (LinearLayout) bindings[8],
        (RecyclerView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
        (TextView) bindings[12], (TextView) bindings[13], (View) bindings[14],
        (LinearLayout) bindings[15], (View) bindings[16], (ImageView) bindings[17]);
    setRootTag(root);
  }

  @Override
  public void bindModel(@Nullable ParticipantSearchViewModel model) {
    mModel = model;
  }

  @Override
  public void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }
}
