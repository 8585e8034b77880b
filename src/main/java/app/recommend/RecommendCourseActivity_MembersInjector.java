/*
 * Dagger members injector that keeps a presenter provider and, on injectMembers, takes one
 * presenter from it and writes it to the activity's presenter field through injectPresenter.
 */
package app.recommend;

import co.classplus.app.ui.common.videostore.recommendCourse.RecommendCourseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendCourseActivity_MembersInjector implements MembersInjector<RecommendCourseActivity> {
  private final Provider<RecommendCoursePresenter<RecommendCourseView>> presenterProvider;

  public RecommendCourseActivity_MembersInjector(Provider<RecommendCoursePresenter<RecommendCourseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecommendCourseActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set the field without creating an injector.
   */
  public static void injectPresenter(RecommendCourseActivity instance, RecommendCoursePresenter<RecommendCourseView> presenter) {
    instance.presenter = presenter;
  }
}
