/*
 * Injects a CoursesPresenter into CourseTabFragment's presenter field. injectMembers resolves
 * presenter11 on each call and forwards the result to the static injectPresenter.
 */
package course.tab;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInjector implements MembersInjector<CourseTabFragment> {
  @Override
  public void injectMembers(CourseTabFragment instance) {
    injectPresenter(instance, presenter11.get());
  }

  /**
   * Overwrites whatever presenter already holds on the fragment.
   */
  public static void injectPresenter(CourseTabFragment instance,
      CoursesPresenter<OnlineCoursesView> presenter11) {
    instance.presenter = presenter11;
  }

  private final Provider<CoursesPresenter<OnlineCoursesView>> presenter11;

  public ProfileInjector(Provider<CoursesPresenter<OnlineCoursesView>> presenter11) {
    this.presenter11 = presenter11;
  }
}
