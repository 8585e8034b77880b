/*
 * Binds the activity_bottom_sheet_login layout. inflate builds the views and passes the root to
 * bind, which finds five children by id in a fixed order and then builds the binding, or throws
 * naming the first id it could not find. The one-argument inflate leaves the root detached, for
 * callers that attach it themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.classplus.app.ui.custom.NonSwipableViewPager;
import co.rios.aeqhq.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView backButton;

  /**
   * Comes from the login_viewPager id and is typed as NonSwipableViewPager. The layout must
   * declare that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NonSwipableViewPager loginViewPager;

  @NonNull
  public final View backgroundView;

  /**
   * clLvl is passed alongside the kept views. bind looks up cl_lvl first, so a layout without it
   * fails before any other child is checked.
   */
  public BottomSheetLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLvl, @NonNull View emptyView, @NonNull ImageView ivBack,
      @NonNull NonSwipableViewPager loginViewPager, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.backButton = ivBack;
    this.loginViewPager = loginViewPager;
    this.backgroundView = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind expects. attachToParent is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bottom_sheet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_lvl;
      ConstraintLayout clLvl = ViewBindings.findChildViewById(rootView, R.id.cl_lvl);
      if (clLvl == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_viewPager;
      NonSwipableViewPager loginViewPager = ViewBindings.findChildViewById(rootView, R.id.login_viewPager);
      if (loginViewPager == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, R.id.view_background);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A different root throws
      // ClassCastException even after every child was found.
      return new BottomSheetLoginBinding((ConstraintLayout) rootView, clLvl, emptyView, ivBack,
          loginViewPager, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
