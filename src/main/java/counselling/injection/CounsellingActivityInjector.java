/*
 * Hands a CounsellingActivity its presenter: injectPresenter stores the given
 * CounsellingPresenter<CounsellingView> in the activity's presenter field, overwriting any prior
 * value.
 */
package counselling.injection;

import co.classplus.app.ui.common.counselling.CounsellingActivity;

import dagger.MembersInjector;

public final class CounsellingActivityInjector implements
    MembersInjector<CounsellingActivity> {
  @Override
  public void injectMembers(CounsellingActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(CounsellingActivity instance,
      CounsellingPresenter<CounsellingView> presenter) {
    instance.presenter = presenter;
  }
}
