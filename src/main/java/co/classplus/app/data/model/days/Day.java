/*
 * Models a weekday for weekly timings: a fixed number and label plus a mutable selected flag and
 * start and end time strings. getDaysList builds the full week from the default locale's weekday
 * names. getSelectedDaysCount counts the selected entries of such a list.
 */
package co.classplus.app.data.model.days;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/** A weekday of a batch's weekly timings: whether the batch meets that day, and from when to when. */
public class Day {

    private final int dayNumber;
    private final String dayText;
    private boolean isSelected;
    /**
     * The times stay null until set; the constructor does not fill them.
     */
    private String dayStartTime;
    private String dayEndTime;

    public Day(int dayNumber, String dayText, boolean isSelected) {
        this.dayNumber = dayNumber;
        this.dayText = dayText;
        this.isSelected = isSelected;
    }

    /** The seven weekdays, 0 for Sunday to 6 for Saturday, all selected or none. */
    public static ArrayList<Day> getDaysList(boolean selected) {
        // DateFormatSymbols.getWeekdays is indexed from Calendar.SUNDAY (1) to SATURDAY (7), with
        // index 0 unused, hence names[i + 1]: i = 0 reads index 1, Sunday.
        String[] names = new DateFormatSymbols(Locale.getDefault()).getWeekdays();
        ArrayList<Day> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(new Day(i, names[i + 1], selected));
        }
        return days;
    }

    public static int getSelectedDaysCount(ArrayList<Day> days) {
        int count = 0;
        // A null list counts as 0 selected, the same as an empty one.
        if (days != null) {
            for (Day day : days) {
                if (day.isSelected) count++;
            }
        }
        return count;
    }

    public int getDayNumber() { return dayNumber; }
    public String getDayText() { return dayText; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
    public String getDayStartTime() { return dayStartTime; }
    public void setDayStartTime(String dayStartTime) { this.dayStartTime = dayStartTime; }
    public String getDayEndTime() { return dayEndTime; }
    public void setDayEndTime(String dayEndTime) { this.dayEndTime = dayEndTime; }
}
