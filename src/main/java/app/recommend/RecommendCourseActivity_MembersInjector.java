package app.recommend;

import co.classplus.app.ui.common.videostore.recommendCourse.RecommendCourseActivity;

import dagger.MembersInjector;

public final class RecommendCourseActivity_MembersInjector implements MembersInjector<RecommendCourseActivity> {
  /**
   * Assigns the field directly with no null check, so the presenter field must stay visible from
   * this package.
   */
  public static void injectPresenter(RecommendCourseActivity instance, RecommendCoursePresenter<RecommendCourseView> presenter) {
    instance.presenter = presenter;
  }
}
