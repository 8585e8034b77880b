package co.classplus.app.ui.common.jwplayer.updatesubscriberservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.subscriber.SubscriberUpdateMvpView;

/**
 * The background service that brings the subscriber's data up to date; login starts it with
 * PARAM_TYPE once a user has signed in. Its update work belongs to the player's part; here it
 * only stops itself.
 */
public class SubscriberUpdateService extends Service {

    public SubscriberUpdateMvpView presenter;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stopping with this start's id leaves the service running if a newer start has come in
        // since. START_NOT_STICKY keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
