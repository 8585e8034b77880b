/*
 * Member injector that sets a course detail activity's presenter field from a stored provider.
 * injectMembers fetches a presenter on each call and delegates to the static injectPresenter,
 * which can also be used alone when a presenter is already at hand.
 */
package app.course.overview2;

import co.classplus.app.ui.common.videostore.coursedetail.CourseDetailActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseDetailInjector implements MembersInjector<CourseDetailActivity> {
    private final Provider<CourseOverviewMvpPresenter<CourseOverviewMvpView>> presenterProvider;

    public CourseDetailInjector(Provider<CourseOverviewMvpPresenter<CourseOverviewMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CourseDetailActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(CourseDetailActivity instance,
            CourseOverviewMvpPresenter<CourseOverviewMvpView> presenter) {
        // Writes the field directly, replacing any presenter already set.
        instance.presenter = presenter;
    }
}
