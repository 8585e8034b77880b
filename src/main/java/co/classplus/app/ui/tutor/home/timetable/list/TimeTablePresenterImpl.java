/*
 * Timetable-list presenter that Dagger builds with the data manager, schedulers and disposable
 * container for BasePresenter. None of its TimeTablePresenter methods reads its arguments or
 * touches the view. Each boolean check, such as isSameDay, isValidEvent, isOverlapping, isOnline
 * and hasPendingChanges, returns false. formatTime returns null, and setSelectedTab and saveEvent
 * do nothing.
 */
package co.classplus.app.ui.tutor.home.timetable.list;

import app.data.DelegatingApiService;
import app.di.timetable.TimeTablePresenter;
import app.di.timetable.TimeTableView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.HashSet;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link TimeTablePresenter}. */
public class TimeTablePresenterImpl<V extends TimeTableView> extends BasePresenter<V> implements TimeTablePresenter<V> {

    /**
     * Constructor injection: each argument must be provided by the DI graph.
     */
    @Inject
    public TimeTablePresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isSameDay(String date, String formattedDate) {
        return false;
    }

    @Override
    public void setSelectedTab(int selectedTab) {}

    @Override
    public String formatTime(String time) {
        return null;
    }

    @Override
    public boolean isValidEvent(String eventName, String venueId, String startTime, String endTime, String selDiscount, String discountType, boolean isPartial) {
        return false;
    }

    @Override
    public boolean isOverlapping(String startTime, String endTime) {
        return false;
    }

    @Override
    public void saveEvent(String eventName, String venueId, HashSet<Integer> batchIds, int type, Boolean isFetchTimeTableData) {}

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public boolean hasPendingChanges() {
        return false;
    }
}
