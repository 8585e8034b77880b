/*
 * Dagger module for a component built around one Android Service. The Service given to the
 * constructor is returned both as the Context and as the Service. provideSchedulerProvider and
 * provideSomething build new objects on each call. The remaining @Provides methods each return
 * their parameter unchanged, so each of those interface bindings is the same implementation
 * instance that Dagger injected as the argument.
 */
package app.di2;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTrackerImpl;
import android.app.Service;
import android.content.Context;
import app.chat.listeners.ChatComponent;
import app.chat.listeners.ChatPresenter;
import co.classplus.app.cloudmessaging.handle.FcmHandler;
import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdatePresenter;
import dagger.Module;
import dagger.Provides;
import downloads.DownloadManager;
import downloads.DownloadManagerImpl;
import app.fcm.FcmMvpView;
import network.NetworkMonitor;
import network.NetworkMonitorImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import schedulers.SchedulerProviderImpl;
import services.ServiceContract;
import services.ServicePresenter;
import app.subscriber.SubscriberUpdateMvpView;

@Module
public class ServiceModule {
    

    /**
     * Public and not final, so reassigning it changes what provideContext and provideService
     * return afterwards.
     */
    public Service service;

    /**
     * No null check; a null service would be returned as is by provideContext and provideService.
     */
    public ServiceModule(Service service) {
       this.service = service;
    }

    /**
     * A new CompositeDisposable is built on every call, since there is no scope annotation.
     */
    @Provides
    public CompositeDisposable provideSomething() {return new CompositeDisposable();}

    /**
     * Service is a Context subclass on Android, so the service itself serves as the Context
     * binding.
     */
    @Provides
    public Context provideContext() {
        return service;
    }

    @Provides
    public SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProviderImpl();
    }

    @Provides
    public Service provideService() {
        return service;
    }

    /**
     * Returns the presenter itself, so the injected ServiceContract is the very ServicePresenter
     * object passed in.
     */
    @Provides
    public ServiceContract provideServiceContract(ServicePresenter servicePresenter) {
        return servicePresenter;
    }

    @Provides
    public FcmMvpView provideFcmMvpView(FcmHandler fcmHandler) {
        return fcmHandler;
    }

    @Provides
    public ChatComponent provideChatComponent(ChatPresenter chatPresenter) {
        return chatPresenter;
    }

    /**
     * Like the other interface methods below, this adds no wrapping or state of its own.
     */
    @Provides
    public DownloadManager provideDownloadManager(DownloadManagerImpl downloadManagerImpl) {
        return downloadManagerImpl;
    }

    @Provides
    public SubscriberUpdateMvpView provideSubscriberUpdateMvpView(SubscriberUpdatePresenter subscriberUpdatePresenter) {
        return subscriberUpdatePresenter;
    }

    @Provides
    public NetworkMonitor provideNetworkMonitor(NetworkMonitorImpl networkMonitor) {
        return networkMonitor;
    }

    @Provides
    public AnalyticsTracker provideAnalyticsTracker(AnalyticsTrackerImpl analyticsTracker) {
        return analyticsTracker;
    }

    @Provides
    public app.attachment.AttachmentUploadView provideAttachmentUploadView(app.attachment.AttachmentUploadPresenter presenter) {
        return presenter;
    }

    @Provides
    public app.notice.send.SendNoticeContract provideSendNoticeContract(app.notice.send.SendNoticePresenter presenter) {
        return presenter;
    }

    @Provides
    public app.ui.utm.UtmUpdateListener provideUtmUpdateListener(app.ui.utm.UtmUpdatePresenter presenter) {
        return presenter;
    }
}
