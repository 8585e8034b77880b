package co.classplus.app.data.model.calendarview;

/** One day in the horizontal day picker: its short name, day of month, date, month and mark. */
public class VerticalDayModelSelected {

    private String dayName;
    private int dayOfMonth;
    private String date;
    private String month;
    /**
     * The only field that changes after construction. Every other field is set once in the
     * constructor.
     */
    private boolean isSelected;

    /**
     * Nothing is checked or reformatted, so callers pass the date already as yyyy-MM-dd.
     */
    public VerticalDayModelSelected(String dayName, int dayOfMonth, String date, String month, boolean isSelected) {
        this.dayName = dayName;
        this.dayOfMonth = dayOfMonth;
        this.date = date;
        this.month = month;
        this.isSelected = isSelected;
    }

    public String getDayName() { return dayName; }
    public int getDayOfMonth() { return dayOfMonth; }
    /** The day as yyyy-MM-dd. */
    public String getDate() { return date; }
    public String getMonth() { return month; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
}
