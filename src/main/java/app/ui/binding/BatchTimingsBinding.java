/*
 * Binds the batch timings screen, which includes a calendar strip and a class schedule list. bind
 * checks seventeen child ids in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws with the first absent id's resource name. Both inflate overloads
 * create activity_batch_timings_with_calender and pass its root through bind, so a layout missing
 * any of these ids fails at inflation rather than later. Every view bind finds is kept in a public
 * field, and getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BatchTimingsBinding implements ViewBinding {
  /**
   * The same top-level ConstraintLayout that getRoot returns; bind casts the inflated root to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabBatch;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivCalenderView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llNoClassYet;

  @NonNull
  public final RecyclerView rvCalender;

  @NonNull
  public final RecyclerView rvClassSchedule;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreateBatch;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvNoClass;

  @NonNull
  public final TextView tvSearch;

  public BatchTimingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabBatch, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivCalenderView, @NonNull ImageView ivDivideLine,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llNoClassYet, @NonNull RecyclerView rvCalender,
      @NonNull RecyclerView rvClassSchedule, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCreateBatch, @NonNull TextView tvCurrentDate, @NonNull TextView tvNoClass,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.fabBatch = fabBatch;
    this.ivArrowDown = ivArrowDown;
    this.ivCalenderView = ivCalenderView;
    this.ivDivideLine = ivDivideLine;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llNoClassYet = llNoClassYet;
    this.rvCalender = rvCalender;
    this.rvClassSchedule = rvClassSchedule;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCreateBatch = tvCreateBatch;
    this.tvCurrentDate = tvCurrentDate;
    this.tvNoClass = tvNoClass;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchTimingsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress. If fab_batch exists but iv_arrow_down does not, the break
    // happens at the second step and the message names iv_arrow_down, whatever later ids are also
    // missing.
    missingId: {
      id = R.id.fab_batch;
      FloatingActionButton fabBatch = ViewBindings.findChildViewById(rootView, id);
      if (fabBatch == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_calender_view;
      ImageView ivCalenderView = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderView == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_class_yet;
      LinearLayout llNoClassYet = ViewBindings.findChildViewById(rootView, id);
      if (llNoClassYet == null) {
        break missingId;
      }

      id = R.id.rv_calender;
      RecyclerView rvCalender = ViewBindings.findChildViewById(rootView, id);
      if (rvCalender == null) {
        break missingId;
      }

      id = R.id.rv_class_schedule;
      RecyclerView rvClassSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvClassSchedule == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The expected type is the androidx.appcompat SearchView. A framework
      // android.widget.SearchView at this id would fail the generic assignment with
      // ClassCastException rather than return null.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Found as a descendant like any other view; the binding does not configure refresh
      // behaviour, it only exposes the view.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_batch;
      TextView tvCreateBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBatch == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_no_class;
      TextView tvNoClass = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClass == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after all seventeen children resolve, so a wrong root type surfaces
      // here as ClassCastException.
      return new BatchTimingsBinding((ConstraintLayout) rootView, fabBatch, ivArrowDown, ivCalenderView, ivDivideLine, layoutSearch, layoutSearchContainer, llNoClassYet, rvCalender, rvClassSchedule, searchView, swipeRefreshLayout, toolbar, tvCreateBatch, tvCurrentDate, tvNoClass, tvSearch);
    }
    // Reached only through a break, so id is the first absent child in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BatchTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no parent generates layout params for the root.
    // The caller places the returned root itself, for example as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root and not parent; bind must receive
    // the layout's own root to cast it.
    View root = inflater.inflate(R.layout.activity_batch_timings_with_calender, parent, false);
    // Adding is manual. A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
