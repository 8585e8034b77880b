package app.di;

import app.di2.ServiceModule;
import co.classplus.app.cloudmessaging.handle.FcmMessagingService;
import co.classplus.app.ui.common.attachment.AttachmentUploadService;
import co.classplus.app.ui.common.chat.SendChatMessageService;
import co.classplus.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;
import co.classplus.app.ui.common.splash.updateUtm.UtmUpdateService;
import co.classplus.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;

import dagger.Component;

/**
 * The graph of one service, built from {@link ServiceModule} on top of the app-level
 * {@link ApplicationComponent}, the way {@link AppComponent} is built for a screen.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    /**
     * A new service needs its own method here: Dagger fills only the fields of the parameter's
     * declared type and its superclasses.
     */
    void inject(FcmMessagingService service);

    void inject(SubscriberUpdateService service);

    void inject(SendChatMessageService service);

    void inject(SendNewNoticeService service);

    void inject(AttachmentUploadService service);

    void inject(UtmUpdateService service);
}
