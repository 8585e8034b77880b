/*
 * Contract for the presenter stored in SubscriberUpdateService. It receives subscriber data,
 * completion and service-start callbacks, and it reads or updates subscriber status, progress and
 * times, each returning an Integer.
 */
package app.subscriber;

import co.classplus.app.data.model.jwplayer.SubscriberData;
import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import app.mvp.MvpView;

public interface SubscriberUpdateMvpView extends MvpView {


    void onSubscriberData(SubscriberData data);

    void onUpdateComplete();

    void onServiceStarted(SubscriberUpdateService service);

    Integer getSubscriberStatus(String id, int type);
    Integer updateSubscriberProgress(String id, String courseId, int videoDuration);

    Integer updateSubscriber(String id, String subscriberId, Long completionTime);

    Integer updateSubscriberTimes(String id, String courseId, Long StartTime, Long endTime, Long completionTime);

}
