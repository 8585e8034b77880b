/*
 * Declares the data-binding class for posters_fragment, exposing an included header binding, two
 * recycler lists and a view. Instances come from inflate, which goes through
 * ViewDataBinding.inflateInternal with either the default or a supplied binding component and
 * casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.rios.aeqhq.R;

public abstract class PostersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextBinding includedHeader;

  @NonNull
  public final RecyclerView postersList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final View view10;

  /**
   * secondaryList is filled from the parameter named swipeRefresh, so argument position, not name,
   * decides which RecyclerView goes where.
   */
  public PostersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView swipeRefresh2, ImageTextBinding includedHeader,
      RecyclerView postersList, RecyclerView swipeRefresh, AppCompatTextView swipeRefresh4,
      SwipeRefreshLayout swipeRefresh5, View view10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.postersList = postersList;
    this.secondaryList = swipeRefresh;
    this.view10 = view10;
  }

  @NonNull
  public static PostersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding created for R.layout.posters_fragment is a
    // PostersFragmentBinding. attachToRoot decides whether the inflated view is added to root.
    return (PostersFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.posters_fragment, root, attachToRoot, component);
  }
}
