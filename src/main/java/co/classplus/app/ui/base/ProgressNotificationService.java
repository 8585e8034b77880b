package co.classplus.app.ui.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.di.DaggerServiceComponent;
import app.di.ServiceComponent;
import app.di2.ServiceModule;
import co.classplus.app.ClassplusApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A service that runs the jobs its intents ask for one after another on its own thread and shows
 * each job's progress as a status-bar notification under the job's id. It stops once no job is
 * left running.
 */
public abstract class ProgressNotificationService extends Service {

    /**
     * One thread, so jobs run in the order they were started and never two at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Jobs started and not yet reported as ended. It rises in onStartCommand and falls in
     * showProgress on each non-ongoing update.
     */
    private int running;

    /** The job the intent asks for, with the presenter linked back to this service; null without a presenter. */
    protected abstract Runnable job(Intent intent, int startId);

    /** The service graph that injects a service's presenter. */
    protected ServiceComponent serviceComponent() {
        return DaggerServiceComponent.builder()
                .applicationComponent(((ClassplusApplication) getApplication()).getApplicationComponent())
                .serviceModule(new ServiceModule(this))
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or a job that cannot run, stops only this start; stopSelf(startId) stops
        // the service only if no later start has arrived.
        Runnable job = intent == null ? null : job(intent, startId);
        if (job == null) {
            stopSelf(startId);
            // Not sticky, so the system does not restart the service after killing it.
            return START_NOT_STICKY;
        }
        // Counted before queuing, so a job that ends quickly cannot drive the count below its own
        // start.
        running++;
        executor.execute(job);
        return START_NOT_STICKY;
    }

    /**
     * Shows a job's progress under its id in the channel: ongoing while it runs; once it has ended
     * the service stops if no other job is left running.
     */
    protected void showProgress(String channelId, int channelName, int notifId, int icon, String title, String text,
                                boolean ongoing, boolean silent) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel that already exists keeps the user's settings for it. Low importance
        // shows without sound.
        manager.createNotificationChannel(new NotificationChannel(channelId,
                getString(channelName), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(silent)
                .build();
        manager.notify(notifId, notification);
        // Every non-ongoing update counts as one ended job, so each job must send exactly one. A
        // count of zero or below stops the whole service.
        if (!ongoing && --running <= 0) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // A queued job still runs after shutdown, but no new job is taken.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
