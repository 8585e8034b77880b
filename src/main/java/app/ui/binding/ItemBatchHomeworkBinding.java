/*
 * Binds the item_batch_homework list row: a LinearLayout with a footer include and text for the
 * homework name, assignee, status, submissions and time. bind first resolves the footer include
 * and wraps it with RootViewBinding, then checks ll_time and five text views in order. Any missing
 * ID aborts with a NullPointerException that names it; otherwise the binding is built with the
 * footer's binding in place of its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.rios.aeqhq.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBatchHomeworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the include found at layout_footer_root, not the footer View itself.
   */
  @NonNull
  public final RootViewBinding footer;

  @NonNull
  public final TextView assigneeName;

  @NonNull
  public final TextView homeworkName;

  @NonNull
  public final TextView hwStatus;

  @NonNull
  public final TextView submissions;

  @NonNull
  public final TextView time;

  /**
   * Arguments are positional; llTime is the third argument and has no matching field.
   */
  public ItemBatchHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull RootViewBinding footer, @NonNull LinearLayout llTime,
      @NonNull TextView assigneeName, @NonNull TextView homeworkName, @NonNull TextView hwStatus,
      @NonNull TextView submissions, @NonNull TextView time) {
    this.rootView = rootView;
    this.footer = footer;
    this.assigneeName = assigneeName;
    this.homeworkName = homeworkName;
    this.hwStatus = hwStatus;
    this.submissions = submissions;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_batch_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchHomeworkBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.layout_footer_root;
      // The include is fetched as a plain View; its contents are reached through the binding made
      // next.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Called before the remaining lookups, so an exception from RootViewBinding.bind surfaces
      // before ll_time or any text view is checked.
      RootViewBinding binding_footer = RootViewBinding.bind(footer);

      // ll_time is required, so a row layout without it fails here.
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_assignee_name;
      TextView assigneeName = ViewBindings.findChildViewById(rootView, id);
      if (assigneeName == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView homeworkName = ViewBindings.findChildViewById(rootView, id);
      if (homeworkName == null) {
        break missingId;
      }

      id = R.id.tv_hw_status;
      TextView hwStatus = ViewBindings.findChildViewById(rootView, id);
      if (hwStatus == null) {
        break missingId;
      }

      id = R.id.tv_submissions;
      TextView submissions = ViewBindings.findChildViewById(rootView, id);
      if (submissions == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ItemBatchHomeworkBinding((LinearLayout) rootView, binding_footer, llTime,
          assigneeName, homeworkName, hwStatus, submissions, time);
    }
    // With the footer and ll_time present but tv_assignee_name missing, the message names
    // tv_assignee_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
