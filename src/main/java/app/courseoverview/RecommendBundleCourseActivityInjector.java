package app.courseoverview;

import co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity;

import dagger.MembersInjector;

/**
 * Assigns the presenter field directly; the field must remain accessible from this package.
 */
public final class RecommendBundleCourseActivityInjector implements MembersInjector<RecommendBundleCourseActivity> {
  public static void injectPresenter(RecommendBundleCourseActivity instance, OverviewPresenter<OverviewView> presenter) {
    instance.presenter = presenter;
  }
}
