package app.course.overview2;

import co.classplus.app.ui.common.videostore.coursedetail.CourseDetailActivity;

import dagger.MembersInjector;

public final class CourseDetailInjector implements MembersInjector<CourseDetailActivity> {

    public static void injectPresenter(CourseDetailActivity instance,
            CourseOverviewMvpPresenter<CourseOverviewMvpView> presenter) {
        instance.presenter = presenter;
    }
}
