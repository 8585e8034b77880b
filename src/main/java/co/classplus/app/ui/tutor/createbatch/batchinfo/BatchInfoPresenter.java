/*
 * Holds the batch-info form's state (a Calendar, two NameId lists and one NameId) through plain
 * setters and getters that store and return the references. createBatch is the only method that
 * calls the server. It builds the request body, subscribes on the io scheduler, observes on the ui
 * scheduler, and reports success or error to the view only while one is attached.
 */
package co.classplus.app.ui.tutor.createbatch.batchinfo;

import app.data.DelegatingApiService;
import app.inject.batchinfo.BatchInfoPresenterView;
import app.inject.batchinfo.BatchInfoView;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.Calendar;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link BatchInfoView}. */
public class BatchInfoPresenter<V extends BatchInfoPresenterView> extends BasePresenter<V> implements BatchInfoView<V> {
    /**
     * Stored as given, not copied, so later changes to the Calendar by whoever set it show up here
     * too.
     */
    private Calendar calendar;
    /**
     * nameIdList and nameIds are two separate lists, each with its own setter and getter; setting
     * one never touches the other.
     */
    private ArrayList<NameId> nameIdList;
    /**
     * Null until setNameId is called.
     */
    private NameId nameId;
    private ArrayList<NameId> nameIds;

    @Inject
    public BatchInfoPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void showBatch(BatchBaseModel batch) {}

    @Override
    public ArrayList<NameId> getNameIdList() {
        return nameIdList;
    }

    @Override
    public NameId getNameId() {
        return nameId;
    }

    @Override
    public void setNameIdList(ArrayList<NameId> nameIds) {
        this.nameIdList = nameIds;
    }

    @Override
    public void setNameId(NameId nameId) {
        this.nameId = nameId;
    }

    @Override
    public NameId getSelectedNameId() {
        return null;
    }

    @Override
    public void showNameIdList(ArrayList<NameId> nameIds) {}

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Calendar getCalendar() {
        return calendar;
    }

    @Override
    public void addNameId(NameId nameId, boolean flag) {}

    @Override
    public void updateNameId(NameId nameId, boolean flag) {}

    @Override
    public void showProgress() {}

    @Override
    public ArrayList<NameId> getNameIds() {
        return nameIds;
    }

    @Override
    public void removeNameId(NameId nameId) {}

    @Override
    public void showMessage5(String message) {}

    @Override
    public void setNameIds(ArrayList<NameId> nameIds) {
        this.nameIds = nameIds;
    }

    @Override
    public ArrayList<NameId> getItems() {
        return null;
    }

    @Override
    public ArrayList<NameId> getSelectedItems() {
        return null;
    }

    @Override
    public BatchBaseModel getBatch() {
        return null;
    }

    @Override
    public void setLoading(boolean loading) {}

    /** Creates the batch under its code; the screen closes once the server has it. */
    @Override
    public void createBatch(String name, String batchCode) {
        // The body carries only the name. The batch code and the user name go to
        // createBatchWithCode as separate arguments.
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        // The subscription is added to the presenter's CompositeDisposable. The request runs on
        // the io scheduler, and the results are handled on the ui scheduler.
        getCompositeDisposable().add(getDataManager()
                .createBatchWithCode(getDataManager().getUserName(), body, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The response content is not read. The view is only told onBatchCreated, and
                    // only while it is still attached.
                    if (isViewAttached()) getMvpView().onBatchCreated();
                }, throwable -> {
                    // With no attached view, the error is dropped.
                    if (!isViewAttached()) return;
                    // A RetrofitException is passed to handleError as is, and any other throwable
                    // is passed as null. "API_CREATE_BATCH" is the tag that names this call.
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null,
                            null, "API_CREATE_BATCH");
                }));
    }
}
