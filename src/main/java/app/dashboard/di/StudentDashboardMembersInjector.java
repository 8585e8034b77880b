/*
 * Injects a StudentDashboardPresenter into StudentDashboardFragment. The provider is held from
 * construction, and each injectMembers call draws one presenter from it and writes it into the
 * fragment's presenter field through injectPresenter.
 */
package app.dashboard.di;

import co.classplus.app.ui.student.dashboard.StudentDashboardFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StudentDashboardMembersInjector implements MembersInjector<StudentDashboardFragment> {
    private final Provider<StudentDashboardPresenter<StudentDashboardMvpView>> presenterProvider;

    public StudentDashboardMembersInjector(Provider<StudentDashboardPresenter<StudentDashboardMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StudentDashboardFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The static form lets a caller that already has a presenter set the field without building an
     * injector.
     */
    public static void injectPresenter(StudentDashboardFragment fragment, StudentDashboardPresenter<StudentDashboardMvpView> presenter) {
        fragment.presenter = presenter;
    }
}
