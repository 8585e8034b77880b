/*
 * Hands work to a service by building schedule-work intents with CommandHandler and starting them
 * on the application context. schedule takes a bare work spec id. scheduleWork takes a WorkRequest
 * and also logs its id. scheduleAll loops over scheduleWork.
 */
package scheduling;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.CommandHandler;

import work.Logger;

import runtime.Scheduler;

import model.WorkRequest;

/**
 * Schedules work by sending intents to the system alarm service.
 *
 */
public class SystemAlarmScheduler implements Scheduler {

    public static final String TAG = Logger.tagWithPrefix("SystemAlarmScheduler");

    public final Context mContext;

    public SystemAlarmScheduler(Context context) {
        // Keeps the application context rather than the context passed in, which may be
        // shorter-lived.
        mContext = context.getApplicationContext();
    }

    // Sends a schedule-work intent for the given work spec.
	@Override
    public void schedule(String workSpecId) {
        Intent intent = CommandHandler.createScheduleWorkIntent(mContext, workSpecId);
        mContext.startService(intent);
    }

    public final void scheduleWork(WorkRequest request) {
        Logger.get().debug(TAG, String.format("Scheduling work with workSpecId %s", request.id));
        Intent scheduleIntent = CommandHandler.createScheduleWorkIntent(mContext, request.id);
        mContext.startService(scheduleIntent);
    }

    @Override
    public void scheduleAll(WorkRequest... requests) {
        // Requests are sent one at a time in array order; an empty array sends nothing.
        for (WorkRequest request : requests) {
            scheduleWork(request);
        }
    }

    @Override
    public boolean isEnabled() {
        // Always reports that the scheduler is usable.
        return true;
    }
}
