/*
 * Declares the data-binding class for a media label layout with four icons and label texts, plus
 * two string variables. It has no inflate or bind method of its own. Instances are built through
 * the constructor, with each view supplied as an argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MediaLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @Bindable
  public String mValueOne;

  @Bindable
  public String mValueTwo;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps the given icon
   * and label references.
   */
  public MediaLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFour, ImageView iconOne, ImageView iconThree, ImageView iconTwo,
      TextView labelFour, TextView labelOne, TextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
  }
}
