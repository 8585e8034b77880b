/*
 * Wraps the home-screen layout, whose root is a DrawerLayout, and exposes its child views as final
 * fields so callers avoid repeated id lookups. Callers use either inflate overload or pass an
 * existing view tree to bind. Both paths end in bind. It resolves each required child in a fixed
 * order and wraps the three included sub-layouts in their own binding types. It then builds the
 * instance through the constructor. If any required child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.custom.NonSwipableViewPager;
import co.rios.aeqhq.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Top of the view tree, returned by getRoot. When built by bind this is the same object as
   * drawer, because bind passes the root view for both arguments.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomView;

  /**
   * Holds the binding of the included fixed course card rather than the raw view. Reach the card's
   * own children through that binding's fields.
   */
  @NonNull
  public final FixedCourseCardBinding clFixedCard;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout dynamicIcon;

  @NonNull
  public final FloatingActionButton fabHome;

  @NonNull
  public final ImageView ivNotificationPanel;

  @NonNull
  public final ImageView ivSearchHome;

  /**
   * Binding for the included common drawer layout, created by bind from the view found under
   * ll_common_drawer.
   */
  @NonNull
  public final CommonDrawerBinding llCommonDrawer;

  /**
   * Binding for the included retry layout, created by bind from the view found under
   * ll_retry_layout_new.
   */
  @NonNull
  public final LlRetryLayoutBinding llRetryLayoutNew;

  @NonNull
  public final SearchView searchViewHome;

  @NonNull
  public final TabLayout tabLayoutHome;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final TextView tvSearchHome;

  @NonNull
  public final NonSwipableViewPager viewPagerHome;

  /**
   * Assigns references exactly as given, with no checks. bind only calls this after every lookup
   * has returned a non-null view.
   */
  public ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomView, @NonNull FixedCourseCardBinding clFixedCard,
      @NonNull DrawerLayout drawer, @NonNull LinearLayout dynamicIcon,
      @NonNull FloatingActionButton fabHome, @NonNull ImageView ivNotificationPanel,
      @NonNull ImageView ivSearchHome, @NonNull CommonDrawerBinding llCommonDrawer,
      @NonNull LinearLayout llNew, @NonNull LlRetryLayoutBinding llRetryLayoutNew,
      @NonNull RelativeLayout rlBottomView, @NonNull SearchView searchViewHome,
      @NonNull TabLayout tabLayoutHome, @NonNull Toolbar toolbarHome, @NonNull TextView tvNew,
      @NonNull TextView tvSearchHome, @NonNull NonSwipableViewPager viewPagerHome) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clFixedCard = clFixedCard;
    this.drawer = drawer;
    this.dynamicIcon = dynamicIcon;
    this.fabHome = fabHome;
    this.ivNotificationPanel = ivNotificationPanel;
    this.ivSearchHome = ivSearchHome;
    this.llCommonDrawer = llCommonDrawer;
    this.llRetryLayoutNew = llRetryLayoutNew;
    this.searchViewHome = searchViewHome;
    this.tabLayoutHome = tabLayoutHome;
    this.toolbarHome = toolbarHome;
    this.tvSearchHome = tvSearchHome;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With no parent, the root element's layout_ attributes are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for the root
    // from the parent's type without adding it. Adding is left to the explicit addView below, so
    // it happens only when asked.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id breaks out and is reported below.
    int id;
    // Every failing check breaks to the code after this block with id still holding the id that
    // failed. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.bottom_view;
      // The generic lookup is cast at each call site. A view of another type under this id throws
      // ClassCastException at the assignment rather than returning null.
      BottomNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_fixed_card;
      View clFixedCard = ViewBindings.findChildViewById(rootView, id);
      if (clFixedCard == null) {
        break missingId;
      }
      // Wraps the included view in its own binding immediately after the null check. Any exception
      // from that nested bind propagates from here, and the remaining lookups are skipped.
      FixedCourseCardBinding binding_clFixedCard = FixedCourseCardBinding.bind(clFixedCard);

      // No lookup is needed because the drawer is the root passed in. The cast throws
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.dynamicIcon;
      LinearLayout dynamicIcon = ViewBindings.findChildViewById(rootView, id);
      if (dynamicIcon == null) {
        break missingId;
      }

      id = R.id.fab_home;
      FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
      if (fabHome == null) {
        break missingId;
      }

      id = R.id.iv_notification_panel;
      ImageView ivNotificationPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationPanel == null) {
        break missingId;
      }

      id = R.id.iv_search_home;
      ImageView ivSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHome == null) {
        break missingId;
      }

      id = R.id.ll_common_drawer;
      View llCommonDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llCommonDrawer == null) {
        break missingId;
      }
      CommonDrawerBinding binding_llCommonDrawer = CommonDrawerBinding.bind(llCommonDrawer);

      // ll_new, rl_bottom_view and tv_new are checked like every other child, so a layout lacking
      // any of them fails here too.
      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_retry_layout_new;
      View llRetryLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (llRetryLayoutNew == null) {
        break missingId;
      }
      LlRetryLayoutBinding binding_llRetryLayoutNew = LlRetryLayoutBinding.bind(llRetryLayoutNew);

      id = R.id.rl_bottom_view;
      RelativeLayout rlBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.search_view_home;
      SearchView searchViewHome = ViewBindings.findChildViewById(rootView, id);
      if (searchViewHome == null) {
        break missingId;
      }

      id = R.id.tab_layout_home;
      TabLayout tabLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHome == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_search_home;
      TextView tvSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHome == null) {
        break missingId;
      }

      id = R.id.view_pager_home;
      NonSwipableViewPager viewPagerHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // drawer is passed as both rootView and drawer, so the two fields end up pointing at the
      // same view.
      return new ActivityHomeBinding(drawer, bottomView, binding_clFixedCard,
          drawer, dynamicIcon, fabHome, ivNotificationPanel, ivSearchHome, binding_llCommonDrawer,
          llNew, binding_llRetryLayoutNew, rlBottomView, searchViewHome, tabLayoutHome, toolbarHome,
          tvNew, tvSearchHome, viewPagerHome);
    }
    // For example, if fab_home is absent, the checks up to iv_notification_panel never run because
    // fab_home comes first. The earlier checks pass, the fab_home check breaks with id equal to
    // R.id.fab_home, and the message carries its full resource name in the form
    // package-name:id/fab_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
