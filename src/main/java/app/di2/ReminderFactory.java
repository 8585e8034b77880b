/*
 * Exposes a CourseListPresenter<CourseListView> as CourseListPresenterContract<CourseListView> by
 * passing each instance from the inner provider through ActivityModule.bindCourseListPresenter.
 */
package app.di2;

import app.di.courselisting.CourseListPresenter;
import app.di.courselisting.CourseListPresenterContract;
import app.di.courselisting.CourseListView;
import javax.inject.Provider;

public final class ReminderFactory implements Provider<CourseListPresenterContract<CourseListView>> {
    public final ActivityModule component;
    /**
     * Read once per get; whether successive gets share a presenter is up to this provider.
     */
    public final Provider<CourseListPresenter<CourseListView>> provider;

    public ReminderFactory(ActivityModule component, Provider<CourseListPresenter<CourseListView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ReminderFactory create(ActivityModule component, Provider<CourseListPresenter<CourseListView>> provider) {
        return new ReminderFactory(component, provider);
    }

    public static CourseListPresenterContract<CourseListView> provide(ActivityModule instance, CourseListPresenter<CourseListView> presenter) {
        // A null from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(instance.bindCourseListPresenter(presenter));
    }

    @Override
    public CourseListPresenterContract<CourseListView> get() {
        // Argument evaluation fetches the presenter before the module call runs.
        return provide(component, provider.get());
    }
}
