package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import work.Logger;

import runtime.WorkRuntime;

import model.SystemIdInfo;

import model.WorkSpecDao;

import utils.IdGenerator;

/**
 * Utility methods for scheduling alarms using the {@link AlarmManager}.
 *
 */
public class AlarmUtils {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    private AlarmUtils() { }

    /**
     * Unschedules the alarm from the {@link android.app.AlarmManager} and removes the
     * {@link SystemIdInfo} identifier for the work spec from the database.
     *
     * @param workRuntime The {@link WorkRuntime} with all the configurations
     * @param workSpecId The work spec identifier
     */
    public static void cancelAlarm(
            Context context,
            WorkRuntime workRuntime,
            String workSpecId) {

        WorkDatabase workDatabase = workRuntime.getWorkDatabase();
        WorkSpecDao workSpecDao = workDatabase.systemIdInfoDao();

        SystemIdInfo systemIdInfo = workSpecDao.getSystemIdInfo(workSpecId);
        // With no stored id there is no alarm to cancel and no row to remove.
        if (systemIdInfo != null) {
            int id = systemIdInfo.systemId;
            // The alarm is cancelled before the row is removed, because the id is needed to
            // rebuild the matching PendingIntent.
            cancelExistingAlarm(context, workSpecId, id);
            Logger.get().debug(TAG,
                    String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            workSpecDao.removeSystemIdInfo(workSpecId);
        }
    }

    /**
     * Cancels an existing alarm associated with a work spec.
     *
     * @param context The application {@link Context}
     * @param workSpecId The work spec identifier
     * @param id The alarm identifier
     */
    public static void cancelExistingAlarm(
            Context context,
            String workSpecId,
            int id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE makes getService return null instead of creating a PendingIntent when
        // none matches. FLAG_IMMUTABLE only exists from API 23.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE :
                PendingIntent.FLAG_NO_CREATE;

        // The request code and delay-met intent must match those used in setAlarmAt, or the lookup
        // finds nothing to cancel.
        PendingIntent pendingIntent =
                PendingIntent.getService(
                        context,
                        id,
                        CommandHandler.createDelayMetIntent(context, workSpecId),
                        flag);

        // A null PendingIntent means no alarm is registered for this id, so there is nothing to
        // cancel.
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                    workSpecId,
                    id));
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Sets an alarm with the {@link AlarmManager}.
     *
     * @param context The application {@link Context}
     * @param workRuntime The {@link WorkRuntime} with all the configurations
     * @param workSpecId The work spec identifier
     * @param triggerAt The wall clock time in milliseconds when the alarm should start
     */
    public static void scheduleAlarm(
            Context context,
            WorkRuntime workRuntime,
            String workSpecId,
            long triggerAt) {
        WorkDatabase workDatabase = workRuntime.getWorkDatabase();
        WorkSpecDao workSpecDao = workDatabase.systemIdInfoDao();

        SystemIdInfo systemIdInfo = workSpecDao.getSystemIdInfo(workSpecId);
        // The stored id is reused, so each work spec keeps one system id across reschedules.
        if (systemIdInfo != null) { // We already have a system alarm has been scheduled for this id
            int id = systemIdInfo.systemId;
            // Cancel existing alarm.
            cancelExistingAlarm(context, workSpecId, id);
            // Schedule a new alarm with the same id.
            setAlarmAt(context, workSpecId, id, triggerAt);
        } else {
            // The new id is stored before the alarm is set. The row stays even if no AlarmManager
            // is available.
            IdGenerator idGenerator = new IdGenerator(workDatabase);
            int id = idGenerator.nextAlarmManagerId();
            workSpecDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, id));
            setAlarmAt(context, workSpecId, id, triggerAt);
        }
    }

    /**
     * Sets an exact alarm with the {@link AlarmManager}.
     *
     * @param context The application {@link Context}
     * @param workSpecId The work spec identifier
     * @param alarmId The alarm identifier
     * @param triggerAt The wall clock time in milliseconds when the alarm should start
     */
    public static void setAlarmAt(
            Context context,
            String workSpecId,
            int alarmId,
            long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // FLAG_UPDATE_CURRENT keeps a matching PendingIntent and replaces its extras, so
        // rescheduling with the same id updates it in place.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pendingIntent =
                PendingIntent.getService(context, alarmId, CommandHandler.createDelayMetIntent(context, workSpecId), flag);

        if (alarmManager != null) {
            // From API 19, set() may be deferred by the system, so setExact is used. Below 19,
            // set() already fires at the given time.
            if (Build.VERSION.SDK_INT >= 19) {
                // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when the alarm
                // fires.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        }
    }
}
