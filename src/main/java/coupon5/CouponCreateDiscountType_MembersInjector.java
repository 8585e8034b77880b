/*
 * Dagger members injector whose injectMembers assigns nothing; the CouponCreateDiscountType
 * presenter and its DatePickerDialogFragment are each set only by their own static inject method,
 * which writes that field directly on the given instance.
 */
package coupon5;

import co.classplus.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType;

import dagger.MembersInjector;

import app.dialog.DatePickerDialogFragment;

public final class CouponCreateDiscountType_MembersInjector implements MembersInjector<CouponCreateDiscountType> {
  @Override
  public void injectMembers(CouponCreateDiscountType instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(CouponCreateDiscountType instance, CouponContract<CouponView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDatePickerDialog(CouponCreateDiscountType instance, DatePickerDialogFragment datePickerDialog) {
    instance.datePickerDialog = datePickerDialog;
  }
}
