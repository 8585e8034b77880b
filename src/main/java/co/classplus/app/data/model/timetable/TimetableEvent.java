package co.classplus.app.data.model.timetable;

/** One event of the timetable; Gson fills it. */
public class TimetableEvent {
}
