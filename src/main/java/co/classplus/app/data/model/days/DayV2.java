/*
 * Models a weekday of a recurring schedule, holding a fixed number and label and a mutable list of
 * Timing slots. Each Timing keeps start and end strings and an edited flag. Both classes are
 * Serializable, so a day can be passed with its slots.
 */
package co.classplus.app.data.model.days;

import java.io.Serializable;
import java.util.ArrayList;

/** A weekday of a recurring class schedule with the class slots set for it. */
public class DayV2 implements Serializable {

    private int dayNumber;
    private String dayText;
    /**
     * The list starts empty rather than null, and getTimingList returns this same list, so callers
     * add or remove slots on it directly.
     */
    private ArrayList<Timing> timingList = new ArrayList<>();

    public DayV2(int dayNumber, String dayText) {
        this.dayNumber = dayNumber;
        this.dayText = dayText;
    }

    public int getDayNumber() { return dayNumber; }
    public String getDayText() { return dayText; }
    public ArrayList<Timing> getTimingList() { return timingList; }

    /** One slot of the day: its start and end time and whether it was edited. */
    public static class Timing implements Serializable {
        private String dayStartTime;
        private String dayEndTime;
        private boolean isChanged;

        public Timing() {
            // A new slot defaults to 09:00:00 to 10:00:00 and counts as not edited until
            // setChanged(true) is called.
            this("09:00:00", "10:00:00", false);
        }

        public Timing(String dayStartTime, String dayEndTime, boolean isChanged) {
            this.dayStartTime = dayStartTime;
            this.dayEndTime = dayEndTime;
            this.isChanged = isChanged;
        }

        public String getDayStartTime() { return dayStartTime; }
        public void setDayStartTime(String dayStartTime) { this.dayStartTime = dayStartTime; }
        public String getDayEndTime() { return dayEndTime; }
        public void setDayEndTime(String dayEndTime) { this.dayEndTime = dayEndTime; }
        public boolean isChanged() { return isChanged; }
        public void setChanged(boolean changed) { isChanged = changed; }
    }
}
