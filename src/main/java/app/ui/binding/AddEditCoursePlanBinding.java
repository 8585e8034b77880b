/*
 * Binds the views of one layout to typed final fields so callers can use them without repeated id
 * lookups. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * searches the tree for each required child in a fixed order. Only when every lookup succeeds does
 * it call the constructor, which keeps the root and the views callers work with, such as the
 * price, discount and year-month inputs, the date-type spinner and the info and error labels. The
 * first absent view ends the binding with an exception that names that view's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.google.android.material.appbar.AppBarLayout;

public final class AddEditCoursePlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbInfo;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etYearMonth;

  @NonNull
  public final FrameLayout llSpinnerTypeDate;

  @NonNull
  public final AppCompatSpinner spinnerDateType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEffectivePrice;

  @NonNull
  public final TextView tvEffectivePriceAmount;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvInternetHandlingInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectDateType;

  /**
   * Receives views that bind has already found to be non-null, and assigns each kept field exactly
   * once, so the binding never changes which view a field points to.
   */
  public AddEditCoursePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CheckBox cbInfo, @NonNull EditText etDiscount,
      @NonNull EditText etPrice, @NonNull EditText etYearMonth,
      @NonNull LinearLayout llCourseValidity, @NonNull LinearLayout llPriceDiscount,
      @NonNull LinearLayout llPriceDiscountView, @NonNull FrameLayout llSpinnerTypeDate,
      @NonNull AppCompatSpinner spinnerDateType, @NonNull Toolbar toolbar,
      @NonNull TextView tvCourseValidity, @NonNull TextView tvDiscount,
      @NonNull TextView tvEffectivePrice, @NonNull TextView tvEffectivePriceAmount,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvInternetHandlingInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvSelectDateType) {
    this.rootView = rootView;
    this.cbInfo = cbInfo;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.etYearMonth = etYearMonth;
    this.llSpinnerTypeDate = llSpinnerTypeDate;
    this.spinnerDateType = spinnerDateType;
    this.toolbar = toolbar;
    this.tvDiscount = tvDiscount;
    this.tvEffectivePrice = tvEffectivePrice;
    this.tvEffectivePriceAmount = tvEffectivePriceAmount;
    this.tvErrorInfo = tvErrorInfo;
    this.tvInternetHandlingInfo = tvInternetHandlingInfo;
    this.tvPrice = tvPrice;
    this.tvSelectDateType = tvSelectDateType;
  }

  /**
   * Returns the same root object that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_* attributes therefore produce no
   * layout params until the caller adds the view to a parent.
   */
  @NonNull
  public static AddEditCoursePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Passing the parent still lets the inflater build layout params that match it.
    View root = inflater.inflate(co.rios.aeqhq.R.layout.activity_add_edit_course_plan, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation of the inflated tree happens entirely in bind, so both inflate paths fail in the
    // same way when a view is missing.
    return bind(root);
  }

  @NonNull
  public static AddEditCoursePlanBinding bind(@NonNull View rootView) {
    // id always holds the id searched for last, so after a break it identifies the view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the exception below, so lookups stop at the first absent view. Example: if
    // app_bar and cb_info exist but et_discount does not, the break happens with id equal to
    // R.id.et_discount, and none of the later ids are searched.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id. A view with the id but of another
      // type fails with a ClassCastException at this assignment, not with null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cb_info;
      CheckBox cbInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbInfo == null) {
        break missingId;
      }

      id = R.id.et_discount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_year_month;
      EditText etYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (etYearMonth == null) {
        break missingId;
      }

      id = R.id.ll_course_validity;
      LinearLayout llCourseValidity = ViewBindings.findChildViewById(rootView, id);
      if (llCourseValidity == null) {
        break missingId;
      }

      id = R.id.ll_price_discount;
      LinearLayout llPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDiscount == null) {
        break missingId;
      }

      id = R.id.ll_price_discount_view;
      LinearLayout llPriceDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDiscountView == null) {
        break missingId;
      }

      id = R.id.ll_spinner_type_date;
      FrameLayout llSpinnerTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerTypeDate == null) {
        break missingId;
      }

      id = R.id.spinner_date_type;
      AppCompatSpinner spinnerDateType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_validity;
      TextView tvCourseValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseValidity == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_effective_price;
      TextView tvEffectivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectivePrice == null) {
        break missingId;
      }

      id = R.id.tv_effective_price_amount;
      TextView tvEffectivePriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectivePriceAmount == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_internet_handling_info;
      TextView tvInternetHandlingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetHandlingInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_date_type;
      TextView tvSelectDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all the lookups have passed.
      return new AddEditCoursePlanBinding((ConstraintLayout) rootView, appBar, cbInfo, etDiscount,
          etPrice, etYearMonth, llCourseValidity, llPriceDiscount, llPriceDiscountView,
          llSpinnerTypeDate, spinnerDateType, toolbar, tvCourseValidity, tvDiscount,
          tvEffectivePrice, tvEffectivePriceAmount, tvErrorInfo, tvInternetHandlingInfo, tvPrice,
          tvSelectDateType);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name such as id/et_price instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException when bind runs, instead of
    // showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
