/*
 * Exposes a poll option row's views and its bound OptionData through data binding. A subclass
 * constructor hands in the views, and the root itself becomes optionContainer. getOption reads the
 * protected field mAttachmentAdapter, while setOption only forwards to the abstract
 * setAttachmentAdapter. The subclass must therefore store the value there for getOption to return
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.livesession.OptionData;
import co.rios.aeqhq.R;

/**
 * Data binding base for one poll option's result row (name, text, votes and a share bar); the
 * generated subclass (PollOptionBinding) implements setAttachmentAdapter and updates the row.
 */
public abstract class PollOptionBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView markPerQuestion;

  @NonNull
  public final AppCompatTextView marksText;

  @NonNull
  public final AppCompatTextView cameraFile;

  @NonNull
  public final AppCompatSeekBar cameraUri;

  @NonNull
  public final View optionContainer;

  @Bindable
  protected OptionData mAttachmentAdapter;

  public PollOptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView markPerQuestion, AppCompatTextView marksText, AppCompatTextView cameraFile,
      AppCompatSeekBar cameraUri) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markPerQuestion = markPerQuestion;
    this.marksText = marksText;
    this.cameraFile = cameraFile;
    this.cameraUri = cameraUri;
    this.optionContainer = _root;
  }

  public abstract void setAttachmentAdapter(@Nullable OptionData option);

  @Nullable
  public OptionData getOption() {
    return mAttachmentAdapter;
  }

  public void setOption(@Nullable OptionData option) {
    setAttachmentAdapter(option);
  }

  @NonNull
  public static PollOptionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil attaches the view to root itself when attachToRoot is true. The result is
    // typed as this class, so the layout's generated binding must extend it.
    return DataBindingUtil.inflate(inflater, R.layout.item_poll_option_result, root, attachToRoot);
  }
}
