package co.classplus.app.ui.common.splash.updateUtm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.di.DaggerServiceComponent;
import app.di2.ServiceModule;
import app.ui.utm.UtmUpdateListener;
import co.classplus.app.ClassplusApplication;

import javax.inject.Inject;

/**
 * Sends the install's campaign (UTM) data to the server once, off the main thread, then stops.
 * The service graph (ServiceComponent) injects its listener, the UTM presenter.
 */
public class UtmUpdateService extends Service {

    @Inject
    public UtmUpdateListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .applicationComponent(((ClassplusApplication) getApplication()).getApplicationComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read once into a local so the worker thread uses the same reference that was checked.
        UtmUpdateListener utmListener = listener;
        if (utmListener == null) {
            // With no listener the service stops at once. START_NOT_STICKY means the system does
            // not recreate it after it is killed.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The send runs on its own thread. stopSelf(startId) stops the service only if no later
        // start arrived meanwhile.
        new Thread(() -> {
            utmListener.sendUtmData();
            utmListener.onUtmUpdated(this);
            stopSelf(startId);
        }, "utm-update").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
