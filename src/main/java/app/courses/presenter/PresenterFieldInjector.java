/*
 * Each injectMembers call takes one CoursesPresenter from the stored provider and writes it into
 * the fragment's presenter field. The constructor is private, so create is the only way to build
 * the injector.
 */
package app.courses.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the [CoursesPresenter] via field injection.
 */
public final class PresenterFieldInjector implements MembersInjector<CourseListFragment> {
    @Override
    public void injectMembers(CourseListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    private Provider<CoursesPresenter<CourseListView>> presenterProvider;

    private PresenterFieldInjector(Provider<CoursesPresenter<CourseListView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseListFragment> create(
            Provider<CoursesPresenter<CourseListView>> presenterProvider) {
        return new PresenterFieldInjector(presenterProvider);
    }

    public static void injectPresenter(CourseListFragment instance,
                                       CoursesPresenter<CourseListView> presenter) {
        // A plain field write with no null check, so a null presenter is stored as is.
        instance.presenter = presenter;
    }
}
