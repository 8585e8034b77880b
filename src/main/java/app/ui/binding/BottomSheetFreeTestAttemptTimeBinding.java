/*
 * Holds view references for a bottom sheet with start and end date/time check boxes, their text
 * fields and error labels, a save text and a close image. inflate creates the view tree from the
 * layout resource and hands it to bind. bind can also be called on an already inflated view. It
 * resolves the fourteen required children in order and throws on the first one missing. When built
 * by bind, every stored field is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class BottomSheetFreeTestAttemptTimeBinding implements ViewBinding {
  /**
   * The root view given to bind, cast there to LinearLayout, and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a TextView, so the save action is attached to a plain text view rather than a Button.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbEndDateAndTime;

  @NonNull
  public final CheckBox cbStartDateAndTime;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tvEndDateAndTime;

  @NonNull
  public final TextView tvEndTimeError;

  @NonNull
  public final TextView tvStartDateAndTime;

  @NonNull
  public final TextView tvStartTimeError;

  /**
   * Both dividers are kept as plain View references, since nothing type-specific is needed from
   * them.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  /**
   * Assigns the given references without checking them. bind calls this only once all fourteen
   * lookups have succeeded.
   */
  public BottomSheetFreeTestAttemptTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSave, @NonNull CheckBox cbEndDateAndTime,
      @NonNull CheckBox cbStartDateAndTime, @NonNull ImageView closeButton,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout rvCategories, @NonNull TextView tvEndDateAndTime,
      @NonNull TextView tvEndTimeError, @NonNull TextView tvStartDateAndTime,
      @NonNull TextView tvStartTimeError, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbEndDateAndTime = cbEndDateAndTime;
    this.cbStartDateAndTime = cbStartDateAndTime;
    this.closeButton = closeButton;
    this.tvEndDateAndTime = tvEndDateAndTime;
    this.tvEndTimeError = tvEndTimeError;
    this.tvStartDateAndTime = tvStartDateAndTime;
    this.tvStartTimeError = tvStartTimeError;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload in this class, so callers always supply a parent argument,
   * which may be null, and an attach flag.
   */
  @NonNull
  public static BottomSheetFreeTestAttemptTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout params come from the
    // parent's type. Attaching is then done only by the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_free_test_attempt_time, parent, false);
    // A true flag with a null parent makes addView run on null, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFreeTestAttemptTimeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id breaks out and is reported below.
    int id;
    // A failing check jumps past the return with id still set to the failing id. Falling out of
    // this block therefore always means a child was missing.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_end_date_and_time;
      CheckBox cbEndDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (cbEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.cb_start_date_and_time;
      CheckBox cbStartDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (cbStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Looked up as a LinearLayout. A view of another type under this id throws
      // ClassCastException at this assignment.
      id = R.id.rv_categories;
      LinearLayout rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_end_date_and_time;
      TextView tvEndDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_error;
      TextView tvEndTimeError = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeError == null) {
        break missingId;
      }

      id = R.id.tv_start_date_and_time;
      TextView tvStartDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_error;
      TextView tvStartTimeError = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type is
      // reported by ClassCastException only when every child has been found.
      return new BottomSheetFreeTestAttemptTimeBinding((LinearLayout) rootView, btnSave,
          cbEndDateAndTime, cbStartDateAndTime, closeButton, llSave, llTitle, rvCategories,
          tvEndDateAndTime, tvEndTimeError, tvStartDateAndTime, tvStartTimeError, tvTitle,
          viewDivider, viewDivider1);
    }
    // For example, if cb_start_date_and_time is missing, btn_save and cb_end_date_and_time are
    // found first. The third check then breaks with id set to that id, and the message names it.
    // close_button and every later id are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
