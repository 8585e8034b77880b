/*
 * Declares the data-binding class for a tooltip layout with title and text views inside a
 * ConstraintLayout. Being abstract, it is instantiated through ViewDataBinding.inflateInternal,
 * which receives the layout id and component. Both inflate overloads produce a view that is not
 * attached to any parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

public abstract class GrowInstituteTooltipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final TextView tooltipTitle;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  /**
   * Hands the component, root view and local field count to ViewDataBinding and keeps the three
   * views it is given.
   */
  public GrowInstituteTooltipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tooltipText, TextView tooltipTitle,
      ConstraintLayout tooltipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tooltipText = tooltipText;
    this.tooltipTitle = tooltipTitle;
    this.tooltipLayout = tooltipLayout;
  }

  @NonNull
  public static GrowInstituteTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GrowInstituteTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the tooltip view is not added anywhere. The
    // caller must place it.
    return ViewDataBinding.<GrowInstituteTooltipLayoutBinding>inflateInternal(inflater, R.layout.grow_institute_tooltip_layout, null, false, component);
  }
}
