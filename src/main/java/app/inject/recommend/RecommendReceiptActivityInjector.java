/*
 * Dagger members injector for RecommendReceiptActivity: injectPresenter writes the given
 * CrashLogger<RecommendView> into the presenter field, and injectMembers assigns nothing itself.
 */
package app.inject.recommend;

import co.classplus.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;

import dagger.MembersInjector;

public final class RecommendReceiptActivityInjector implements MembersInjector<RecommendReceiptActivity>{
  @Override
  public void injectMembers(RecommendReceiptActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(RecommendReceiptActivity instance, CrashLogger<RecommendView> Presenter){
    instance.presenter = Presenter;
  }
}
