package co.classplus.app.ui.tutor.batchdetails.homework.createupdate.update;

import app.data.DelegatingApiService;
import app.inject.editHomework.AssignmentDetailView;
import app.inject.editHomework.EditHomeworkView;
import co.classplus.app.ui.base.BasePresenter;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Presenter of the edit-homework screen, which the DI graph builds for {@link EditHomeworkView}:
 * it keeps the homework's details and status while they are edited.
 */
public class HomeworkUpdatePresenter<V extends AssignmentDetailView> extends BasePresenter<V>
        implements EditHomeworkView<V> {
    private JsonObject details;
    /**
     * 0 until the first onStatusChanged.
     */
    private int status;

    @Inject
    public HomeworkUpdatePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showDetails(JsonObject details) {
        this.details = details;
    }

    /** The homework's notes, from the details last given. */
    @Override
    public String getDescription() {
        // Null for no details, no "notes" key, or a JSON null. getAsString would throw on JSON
        // null.
        if (details == null || !details.has("notes") || details.get("notes").isJsonNull()) {
            return null;
        }
        return details.get("notes").getAsString();
    }

    @Override
    public void showMessage7(String message) {
        // A message that arrives with no view attached is dropped.
        if (isViewAttached()) {
            getMvpView().showMessage(message);
        }
    }

    @Override
    public void onStatusChanged(int statusValue) {
        this.status = statusValue;
    }

    public int getStatus() {
        return status;
    }

    /** A saved homework is shown afresh. */
    @Override
    public void onSaved() {
        // Refreshes only while a view is attached; a save with no view shows nothing.
        if (isViewAttached()) {
            getMvpView().refreshData();
        }
    }
}
