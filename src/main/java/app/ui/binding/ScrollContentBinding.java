/*
 * Abstract data-binding base for a scrolling layout that also has an empty-data container. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps two views in fields: the empty-data container and the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollContentBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers that need a specific layout type must cast it themselves.
   */
  @NonNull
  public final View containerEmptyData;

  @NonNull
  public final ScrollView scrollView;

  public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFeatureSupport, ConstraintLayout contentLayout,
      View containerEmptyData, Guideline endGuideLine, ScrollView scrollView, Group usersGroup,
      RecyclerView usersRecyclerView, AppCompatTextView labelSupportPoints,
      Guideline startGuideLine, AppCompatTextView tvEmptyData, AppCompatTextView tvPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEmptyData = containerEmptyData;
    this.scrollView = scrollView;
  }
}
