/*
 * Member injector that gives a timetable fragment its presenter: injectMembers draws a presenter
 * from the stored provider on each call and passes it to the static injectPresenter, which assigns
 * the fragment's field.
 */
package app.di.timetable;

import co.classplus.app.ui.tutor.home.timetable.list.TimeTableFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimeTableFragmentInjector implements MembersInjector<TimeTableFragment> {
    private final Provider<TimeTablePresenter<TimeTableView>> presenterProvider;

    public TimeTableFragmentInjector(Provider<TimeTablePresenter<TimeTableView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TimeTableFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(TimeTableFragment instance,
            TimeTablePresenter<TimeTableView> presenter) {
        // Overwrites any presenter the fragment already has.
        instance.presenter = presenter;
    }
}
