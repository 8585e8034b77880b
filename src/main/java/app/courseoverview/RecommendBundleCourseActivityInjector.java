/*
 * Injects an OverviewPresenter into a RecommendBundleCourseActivity. injectMembers fetches a
 * presenter from the held provider and hands it to the static injectPresenter, which assigns the
 * activity's presenter field.
 */
package app.courseoverview;

import co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendBundleCourseActivityInjector implements MembersInjector<RecommendBundleCourseActivity> {
  private final Provider<OverviewPresenter<OverviewView>> presenterProvider;

  public RecommendBundleCourseActivityInjector(Provider<OverviewPresenter<OverviewView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecommendBundleCourseActivity instance) {
    // The provider is asked again on each injection, so each activity gets whatever that provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecommendBundleCourseActivity instance, OverviewPresenter<OverviewView> presenter) {
    instance.presenter = presenter;
  }
}
