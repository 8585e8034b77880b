/*
 * Gives typed, final references to the views of the batch details screen layout. Callers either
 * inflate the layout, optionally adding it to a parent, or pass an already inflated root to bind.
 * bind looks up each required child by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first id not found becomes an exception that names it. getRoot hands back
 * the CoordinatorLayout the other views sit under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.rios.aeqhq.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatchDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton batchDetailsFab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToolbarSettings;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarBatchName;

  @NonNull
  public final TextView toolbarClass;

  @NonNull
  public final TextView toolbarSeparator;

  @NonNull
  public final TextView toolbarSubject;

  @NonNull
  public final ViewPager viewPager;

  public BatchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton batchDetailsFab, @NonNull ImageView ivBack,
      @NonNull ImageView ivToolbarSettings, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarBatchName, @NonNull TextView toolbarClass,
      @NonNull TextView toolbarSeparator, @NonNull TextView toolbarSubject,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.batchDetailsFab = batchDetailsFab;
    this.ivBack = ivBack;
    this.ivToolbarSettings = ivToolbarSettings;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarBatchName = toolbarBatchName;
    this.toolbarClass = toolbarClass;
    this.toolbarSeparator = toolbarSeparator;
    this.toolbarSubject = toolbarSubject;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent, and false means
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added
    // afterwards with addView, so parent must then be non-null or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_batch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchDetailsBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block. The break skips the return and falls
    // through to the throw below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.fab_batch_details;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has the id.
      FloatingActionButton batchDetailsFab = ViewBindings.findChildViewById(rootView, id);
      if (batchDetailsFab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_settings;
      ImageView ivToolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSettings == null) {
        break missingId;
      }

      id = R.id.tab_layout_batch_details;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_batch_details;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_batch_name;
      TextView toolbarBatchName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBatchName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_class;
      TextView toolbarClass = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClass == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_seprator;
      TextView toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_subject;
      TextView toolbarSubject = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubject == null) {
        break missingId;
      }

      id = R.id.view_pager_batch_details;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new BatchDetailsBinding((CoordinatorLayout) rootView, batchDetailsFab, ivBack,
          ivToolbarSettings, tabLayout, toolbar, toolbarBatchName, toolbarClass, toolbarSeparator,
          toolbarSubject, viewPager);
    }
    // Example: if the toolbar is absent, id holds R.id.toolbar_batch_details, and the message ends
    // with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
