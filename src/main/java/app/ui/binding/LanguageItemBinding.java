/*
 * Declares the data-binding base for one row of a language list, exposing the language-name
 * TextView and a LocaleModel variable. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_language; the three-argument overload
 * supplies the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.LocaleModel;
import co.rios.aeqhq.R;

public abstract class LanguageItemBinding extends ViewDataBinding {
  public final TextView languageName;

  /**
   * The constructor does not set this field, so getLocale returns null until something assigns it.
   */
  public LocaleModel mLocale;

  public LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageName = languageName;
  }

  public abstract void setLocale(LocaleModel locale);

  public LocaleModel getLocale() {
    return mLocale;
  }

  public static LanguageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on item_language being a data-binding layout whose binding class extends
    // this one.
    return (LanguageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_language,
        root, attachToRoot, component);
  }
}
