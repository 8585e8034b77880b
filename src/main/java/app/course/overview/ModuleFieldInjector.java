package app.course.overview;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

public final class ModuleFieldInjector implements MembersInjector<CourseOverviewFragment> {

    @Override
    public void injectMembers(CourseOverviewFragment instance) {
        // The fields are set through the static methods below.
    }
    /** Sets the fragment's api service field. */
    public static void injectDataManager(CourseOverviewFragment courseOverviewFragment, DelegatingApiService apiService) {
        courseOverviewFragment.dataManager = apiService;
    }

    /** Overwrites the fragment's presenter on each injection. */
    public static void injectPresenter(CourseOverviewFragment courseOverviewFragment, ContentOfflineView<CourseOverviewView> presenter) {
        courseOverviewFragment.presenter = presenter;
    }
}
