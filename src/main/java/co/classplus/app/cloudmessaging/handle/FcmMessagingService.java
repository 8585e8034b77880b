package co.classplus.app.cloudmessaging.handle;

import androidx.annotation.NonNull;

import app.di.DaggerServiceComponent;
import app.di2.ServiceModule;
import app.fcm.FcmMvpView;
import co.classplus.app.ClassplusApplication;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

/**
 * Receives the app's push messages and new registration tokens from Firebase Cloud Messaging and
 * hands them to the handler (FcmHandler) that the service graph injects.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    /** The push handler; the injector writes it under this name. */
    @Inject
    public FcmMvpView isEditMode;

    /** The service graph injects the handler unless it was handed one already. */
    @Override
    public void onCreate() {
        // The service has no handler until this method returns, so every callback below depends on
        // it having run.
        super.onCreate();
        if (isEditMode == null) {
            // This cast requires the app to run under ClassplusApplication. Under any other
            // Application class it throws before anything is injected.
            DaggerServiceComponent.builder()
                    .applicationComponent(((ClassplusApplication) getApplication()).getApplicationComponent())
                    .serviceModule(new ServiceModule(this))
                    .build()
                    .inject(this);
        }
        // This runs after injection, so the handler learns of this service before any message or
        // token reaches it.
        isEditMode.onServiceAttached(this);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Only the data payload is handed on. The notification part of the message does not reach
        // the handler here.
        isEditMode.onMessageData(remoteMessage.getData());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The new token is handed to the data manager. Nothing else in this service keeps it.
        isEditMode.getDataManager().setFcmToken(token);
    }
}
