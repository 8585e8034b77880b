/*
 * Keeps the id and publish payload of the homework last shown so the screen can read them back
 * later through the getters. Showing a homework also hides the sharing view when a view is
 * attached.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create;

import app.data.DelegatingApiService;
import app.injector.addhomework.AddHomeworkView;
import app.injector.addhomework.AppSharingView;
import co.classplus.app.ui.base.BasePresenter;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Presenter of the add-homework screen, which the DI graph builds for {@link AddHomeworkView}: it
 * keeps the homework last published and its publish payload.
 */
public class AddHomeworkPresenter<V extends AppSharingView> extends BasePresenter<V> implements AddHomeworkView<V> {
    /**
     * Stays -1 until showHomework runs, so -1 means no homework has been shown yet.
     */
    private int homeworkId = -1;
    /**
     * Null until showHomework runs.
     */
    private JsonObject publishValue;

    @Inject
    public AddHomeworkPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void showHomework(int homeworkId, JsonObject publishValue) {
        this.homeworkId = homeworkId;
        this.publishValue = publishValue;
        // The values are stored first, so they are kept even when no view is attached and
        // hideSharing is skipped.
        if (isViewAttached()) {
            getMvpView().hideSharing();
        }
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public JsonObject getPublishValue() {
        return publishValue;
    }
}
