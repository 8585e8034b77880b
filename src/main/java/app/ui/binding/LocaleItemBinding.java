/*
 * Data binding for a single language row: setLocale stores a LocaleModel and flags it dirty, and
 * executeBindings copies its language into languageName. The constructor's invalidateAll and
 * setLocale both only set bits in dirtyFlags and request a rebind. The text is written later, when
 * executeBindings runs and clears those bits under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.classplus.app.data.model.LocaleModel;

public class LocaleItemBinding extends LanguageItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LocaleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // With sViewsWithIds null, both slots come from binding tags: slot 0 is the root layout and
    // slot 1 the languageName text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public LocaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.languageName.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full-rebind bit 0x2, replacing any pending 0x1 bit rather than adding to it.
      dirtyFlags = 2;
    }
    requestRebind();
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
  public void setLocale(@Nullable LocaleModel Locale) {
    this.mLocale = Locale;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 8, then schedules the rebind instead of writing the text
    // now.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String langName = null;
    LocaleModel locale = this.mLocale;
        // Mask 0x3 covers both bits. After construction the flags are 2 and after setLocale alone
        // they are 1, and either way the text is set; a null locale leaves langName null, so
        // languageName is set to null.
        long localeFlags = dirtyFlags & 0x3L;
        if (localeFlags != 0) {
            // read Locale.Language
            if (locale != null) {
              langName = locale.getLanguage();
            }

        }
    if ((localeFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.languageName, langName);
    }
  }
  // 0x1: locale changed, 0x2: full rebind requested
  public long dirtyFlags = 0xffffffffffffffffL;
}
