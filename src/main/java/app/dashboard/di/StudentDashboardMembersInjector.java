package app.dashboard.di;

import co.classplus.app.ui.student.dashboard.StudentDashboardFragment;

import dagger.MembersInjector;

public final class StudentDashboardMembersInjector implements MembersInjector<StudentDashboardFragment> {
    /**
     * Assigns the field directly. The fragment is in another package, so its presenter field must
     * stay public.
     */
    public static void injectPresenter(StudentDashboardFragment fragment, StudentDashboardPresenter<StudentDashboardMvpView> presenter) {
        fragment.presenter = presenter;
    }
}
