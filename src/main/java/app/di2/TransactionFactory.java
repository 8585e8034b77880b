/*
 * Provides CourseOverviewMvpPresenter<CourseOverviewMvpView> from a
 * CourseOverviewPresenter<CourseOverviewMvpView>, routing each instance the inner provider yields
 * through ActivityModule.bindCourseOverviewPresenter.
 */
package app.di2;

import javax.inject.Provider;
import app.course.overview2.CourseOverviewMvpPresenter;
import app.course.overview2.CourseOverviewMvpView;
import app.course.overview2.CourseOverviewPresenter;

public final class TransactionFactory implements Provider<CourseOverviewMvpPresenter<CourseOverviewMvpView>> {
    public final ActivityModule component;
    /**
     * Queried on every get call; the factory never keeps the result.
     */
    public final Provider<CourseOverviewPresenter<CourseOverviewMvpView>> provider;

    public TransactionFactory(ActivityModule component, Provider<CourseOverviewPresenter<CourseOverviewMvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static TransactionFactory create(ActivityModule component, Provider<CourseOverviewPresenter<CourseOverviewMvpView>> provider) {
        return new TransactionFactory(component, provider);
    }

    public static CourseOverviewMvpPresenter<CourseOverviewMvpView> provide(ActivityModule instance, CourseOverviewPresenter<CourseOverviewMvpView> presenter) {
        // Throws NullPointerException when the module returns null.
        return dagger.internal.Preconditions.checkNotNull(instance.bindCourseOverviewPresenter(presenter));
    }

    @Override
    public CourseOverviewMvpPresenter<CourseOverviewMvpView> get() {
        // The presenter is fetched first, as the argument, then passed to the module.
        return provide(component, provider.get());
    }
}
