/*
 * Injects a coupon courses presenter into a CouponSelectedCourses instance. Because injectMembers
 * does nothing, the field is set only when a caller uses the static injectPresenter.
 */
package app.ui.coupon;

import co.classplus.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses;

import dagger.MembersInjector;

public final class CouponSelectedCoursesInjector implements
    MembersInjector<CouponSelectedCourses> {
  @Override
  public void injectMembers(CouponSelectedCourses instance) {
    // Members are set through the static inject methods.
  }


  public static void injectPresenter(CouponSelectedCourses instance,
      CouponCoursesContract<CouponCoursesView>  couponCoursesPresenter) {
    instance.cameraUri = couponCoursesPresenter;
  }
}
