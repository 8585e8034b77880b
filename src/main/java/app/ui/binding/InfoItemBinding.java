package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for the info item. The subclass implements setText and setValue and decides
 * how those values reach the views.
 */
public abstract class InfoItemBinding extends ViewDataBinding {
  /**
   * This field is separate from the abstract setText. Nothing shown here writes it.
   */
  public String text;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivFifth;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivSixth;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  public InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivFifth, ImageView ivFirst, ImageView ivFourth,
      ImageView ivSecond, ImageView ivSixth, ImageView ivThird, TextView tvFirst,
      TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivFifth = ivFifth;
    this.ivFirst = ivFirst;
    this.ivFourth = ivFourth;
    this.ivSecond = ivSecond;
    this.ivSixth = ivSixth;
    this.ivThird = ivThird;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  /**
   * Implemented by the generated subclass, which is expected to schedule a rebind.
   */
  public abstract void setText(String text);

  public abstract void setValue(Integer value);
}
