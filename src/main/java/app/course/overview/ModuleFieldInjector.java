package app.course.overview;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

public final class ModuleFieldInjector implements MembersInjector<CourseOverviewFragment> {
    /**
     * The api service is stored in the fragment's analyticsHelper field, so the named method and
     * target field differ.
     */
    public static void injectDataManager(CourseOverviewFragment courseOverviewFragment, DelegatingApiService apiService) {
        courseOverviewFragment.analyticsHelper = apiService;
    }

    /**
     * Overwrites presenter7 on each injection.
     */
    public static void injectPresenter(CourseOverviewFragment courseOverviewFragment, CourseOverviewMvpPresenter<CourseOverviewView> presenter) {
        courseOverviewFragment.presenter7 = presenter;
    }
}
