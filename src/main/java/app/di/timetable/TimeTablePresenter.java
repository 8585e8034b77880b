/*
 * Timetable presenter contract, for views extending TimeTableView, covering day comparison, tab
 * selection, time formatting, event validation and overlap checks, event saving, and online and
 * pending-change queries.
 */
package app.di.timetable;

import app.mvp.MvpView;

import java.util.HashSet;

public interface TimeTablePresenter<V extends TimeTableView> extends MvpView<V> {
    boolean isSameDay(String date, String formattedDate);

    void setSelectedTab(int selectedTab);

    String formatTime(String time);
    boolean isValidEvent(String eventName, String venueId, String startTime, String endTime, String selDiscount, String discountType, boolean isPartial);
    boolean isOverlapping(String startTime, String endTime);
    /**
     * isFetchTimeTableData is a boxed Boolean, so callers may pass null.
     */
    void saveEvent(String eventName, String venueId, HashSet<Integer> batchIds, int type, Boolean isFetchTimeTableData);
    boolean isOnline();
    boolean hasPendingChanges();
    }
