/*
 * Holds final references to the views of a paged intro screen: a ViewPager with its page
 * indicator, title and subtitle texts, and next, skip and done controls. The class is abstract and
 * declares no variables or binding logic. Its constructor forwards the binding component, root and
 * field count to ViewDataBinding and stores each view once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public abstract class IntroPagerBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PageIndicatorView pageIndicator;

  public IntroPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, TextView titleText, TextView subtitleText, TextView skipText,
      TextView doneText, ViewPager viewPager, PageIndicatorView pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.skipText = skipText;
    this.doneText = doneText;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
  }
}
