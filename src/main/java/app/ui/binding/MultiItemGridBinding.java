/*
 * Declares a data-binding base over a grid card layout, with typed references to label views at
 * the top and bottom, a container icon and twelve grid icons. The constructor receives every view
 * in the layout, including constraint and linear layouts, a CardView and twenty-two TextViews. It
 * passes the component, root and field count to ViewDataBinding and stores twenty of those views
 * as public fields. The class is abstract and has no inflate method, so instances come from a
 * subclass built with views already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MultiItemGridBinding extends ViewDataBinding {
  /**
   * The three labelBottom fields are ImageViews, while the four labelTop fields are plain Views,
   * so code that sets images on the top labels must cast them first.
   */
  public final ImageView labelBottomLeftIcon;

  public final ImageView labelBottomRightIcon;

  public final ImageView labelBottomText;

  public final View labelTopContainer;

  public final View labelTopLeftIcon;

  public final View labelTopRightIcon;

  public final View labelTopText;

  public final ImageView containerIcon;

  /**
   * gridIcon1 to gridIcon12 are separate fields rather than an array, so code that walks them in
   * order has to name each one.
   */
  public final ImageView gridIcon1;

  public final ImageView gridIcon2;

  public final ImageView gridIcon3;

  public final ImageView gridIcon4;

  public final ImageView gridIcon5;

  public final ImageView gridIcon6;

  public final ImageView gridIcon7;

  public final ImageView gridIcon8;

  public final ImageView gridIcon9;

  public final ImageView gridIcon10;

  public final ImageView gridIcon11;

  public final ImageView gridIcon12;

  /**
   * Arguments are matched by position only. Many of them share the type ImageView or TextView, so
   * swapping two would still compile but would wire the wrong views; keep the order in step with
   * the caller.
   */
  public MultiItemGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView labelBottomLeftIcon, ImageView labelBottomRightIcon, ImageView labelBottomText,
      View labelTopContainer, View labelTopLeftIcon, View labelTopRightIcon, View labelTopText,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ImageView containerIcon,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, CardView cardView,
      ImageView gridIcon1, ImageView gridIcon2, ImageView gridIcon3, ImageView gridIcon4,
      ImageView gridIcon5, ImageView gridIcon6, ImageView gridIcon7, ImageView gridIcon8,
      ImageView gridIcon9, ImageView gridIcon10, ImageView gridIcon11, ImageView gridIcon12,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13, TextView textView14, TextView textView15, TextView textView16,
      TextView textView17, TextView textView18, TextView textView19, TextView textView20,
      TextView textView21, TextView textView22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelBottomLeftIcon = labelBottomLeftIcon;
    this.labelBottomRightIcon = labelBottomRightIcon;
    this.labelBottomText = labelBottomText;
    this.labelTopContainer = labelTopContainer;
    this.labelTopLeftIcon = labelTopLeftIcon;
    this.labelTopRightIcon = labelTopRightIcon;
    this.labelTopText = labelTopText;
    this.containerIcon = containerIcon;
    this.gridIcon1 = gridIcon1;
    this.gridIcon2 = gridIcon2;
    this.gridIcon3 = gridIcon3;
    this.gridIcon4 = gridIcon4;
    this.gridIcon5 = gridIcon5;
    this.gridIcon6 = gridIcon6;
    this.gridIcon7 = gridIcon7;
    this.gridIcon8 = gridIcon8;
    this.gridIcon9 = gridIcon9;
    this.gridIcon10 = gridIcon10;
    this.gridIcon11 = gridIcon11;
    this.gridIcon12 = gridIcon12;
  }
}
