/*
 * Declares the data-binding class for a poll option row. The row shows its text in an
 * AppCompatTextView and carries an OptionData variable. setOption is abstract, so a concrete
 * subclass supplies it, while getOption reads the mOption field back. Inflation goes through
 * ViewDataBinding.inflateInternal with an optional parent and attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.livesession.OptionData;
import co.rios.aeqhq.R;

public abstract class ItemPollOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView optionText;

  @Bindable
  public OptionData mOption;

  public ItemPollOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionText = optionText;
  }

  public abstract void setOption(@Nullable OptionData option);

  @Nullable
  public OptionData getOption() {
    // Returns the field as it stands, which is null before any option has been assigned.
    return mOption;
  }

  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and forwards the other arguments
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot as given. With a non-null root and true, the row is added to
    // that container during inflation.
    return ViewDataBinding.<ItemPollOptionBinding>inflateInternal(inflater, R.layout.item_poll_option, root, attachToRoot, component);
  }
}
