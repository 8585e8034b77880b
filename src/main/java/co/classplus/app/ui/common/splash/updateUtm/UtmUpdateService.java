package co.classplus.app.ui.common.splash.updateUtm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ui.utm.UtmUpdateListener;

import javax.inject.Inject;

/**
 * Sends the install's campaign (UTM) data to the server once, off the main thread, then stops.
 * The service graph (ServiceComponent) injects its listener, the UTM presenter.
 */
public class UtmUpdateService extends Service {

    @Inject
    public UtmUpdateListener listener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UtmUpdateListener utmListener = listener;
        if (utmListener == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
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
