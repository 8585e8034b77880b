package app.di.timetable;

import co.classplus.app.ui.tutor.home.timetable.list.TimeTableFragment;

import dagger.MembersInjector;

public final class TimeTableFragmentInjector implements MembersInjector<TimeTableFragment> {

    public static void injectPresenter(TimeTableFragment instance,
            TimeTablePresenter<TimeTableView> presenter) {
        instance.presenter = presenter;
    }
}
