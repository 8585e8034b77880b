/*
 * Timetable-creation presenter that Dagger builds with the data manager, schedulers and disposable
 * container, all handed to BasePresenter. No CreateEventView method here reads its arguments or
 * reaches the view: isValidSlot returns false and getBatchNames returns null for any input, and
 * the other methods do nothing.
 */
package co.classplus.app.ui.tutor.home.timetable.create;

import app.data.DelegatingApiService;
import app.di.createevent.CreateEventBaseView;
import app.di.createevent.CreateEventView;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.Calendar;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link CreateEventView}. */
public class TimetableCreatePresenter<V extends CreateEventBaseView> extends BasePresenter<V> implements CreateEventView<V> {

    /**
     * Constructor injection: each argument must be provided by the DI graph.
     */
    @Inject
    public TimetableCreatePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void finishEvent() {}

    @Override
    public boolean isValidSlot(Calendar calendar, int box, int scale) {
        // Returns false whatever calendar, box and scale are passed.
        return false;
    }

    @Override
    public void showEventDetails(int eventType, String eventTime, String selectedDate, boolean migracyCapDiffMessage) {}

    @Override
    public void onEventSaved(String dateString, ArrayList<BatchBaseModel> selectedBatches, String eventDuration, boolean globalEvent) {}

    @Override
    public String getBatchNames(ArrayList<BatchBaseModel> batchNames) {
        // Returns null for any list, including an empty one.
        return null;
    }
}
