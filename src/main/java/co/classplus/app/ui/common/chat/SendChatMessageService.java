package co.classplus.app.ui.common.chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.chat.listeners.ChatComponent;
import app.di.DaggerServiceComponent;
import app.di2.ServiceModule;
import co.classplus.app.ClassplusApplication;

import javax.inject.Inject;

/**
 * The chat's background service: it builds the service graph (app.di.ServiceComponent) when
 * created, which injects its chat component, and hands itself to that component when started.
 */
public class SendChatMessageService extends Service {

    @Inject
    public ChatComponent chatComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The graph is built once per service instance in onCreate, so chatComponent is set before
        // any start command.
        DaggerServiceComponent.builder()
                .applicationComponent(((ClassplusApplication) getApplication()).getApplicationComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Skipped when injection left no chat component.
        if (chatComponent != null) {
            chatComponent.inject(this);
        }
        // Stops after every start once it has been handed over; stopSelf(startId) keeps the
        // service while a later start is pending.
        stopSelf(startId);
        // Not restarted by the system after being killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
