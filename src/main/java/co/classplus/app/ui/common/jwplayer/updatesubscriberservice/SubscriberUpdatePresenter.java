/*
 * Keeps an in-memory map from video id to an Integer progress value, which the update methods
 * write and getSubscriberStatus reads. onServiceStarted stores the service, so onUpdateComplete
 * can clear the map and then stop it. Each update method stores its value and returns that same
 * value.
 */
package co.classplus.app.ui.common.jwplayer.updatesubscriberservice;

import android.content.Context;

import app.data.DelegatingApiService;
import app.subscriber.SubscriberUpdateMvpView;
import co.classplus.app.data.model.jwplayer.SubscriberData;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The subscriber-update service's presenter (app.di2.ServiceModule binds it to
 * {@link SubscriberUpdateMvpView}): keeps each video's watch progress until the service sends it.
 */
public class SubscriberUpdatePresenter extends BasePresenter implements SubscriberUpdateMvpView {

    @Inject
    public Context context;

    /**
     * Values may be null: updateSubscriber and updateSubscriberTimes store null when their inputs
     * are missing, and getSubscriberStatus also returns null for an unknown id.
     */
    private final Map<String, Integer> progress = new HashMap<>();
    private SubscriberData subscriberData;
    private SubscriberUpdateService service;

    @Inject
    public SubscriberUpdatePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onSubscriberData(SubscriberData data) {
        subscriberData = data;
    }

    @Override
    public void onUpdateComplete() {
        progress.clear();
        // Before onServiceStarted has run, only the map is cleared.
        if (service != null) {
            service.stopSelf();
        }
    }

    @Override
    public void onServiceStarted(SubscriberUpdateService service) {
        this.service = service;
    }

    @Override
    public Integer getSubscriberStatus(String id, int type) {
        return progress.get(id);
    }

    @Override
    public Integer updateSubscriberProgress(String id, String courseId, int videoDuration) {
        progress.put(id, videoDuration);
        return videoDuration;
    }

    @Override
    public Integer updateSubscriber(String id, String subscriberId, Long completionTime) {
        // The Long is narrowed to int, so values above Integer.MAX_VALUE wrap around: 3000000000
        // becomes -1294967296.
        Integer done = completionTime == null ? null : (int) (long) completionTime;
        progress.put(id, done);
        return done;
    }

    @Override
    public Integer updateSubscriberTimes(String id, String courseId, Long startTime, Long endTime, Long completionTime) {
        // The stored span is end minus start, so 1000 and 61000 give 60000; if either time is
        // missing, null is stored.
        Integer watched = startTime == null || endTime == null ? null : (int) (endTime - startTime);
        progress.put(id, watched);
        return watched;
    }
}
