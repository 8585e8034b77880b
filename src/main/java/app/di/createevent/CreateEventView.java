/*
 * Declares, for a view type V bound by CreateEventBaseView, the operations of a create-event flow:
 * ending it, checking a calendar slot, showing event details, reporting a saved event and turning
 * batches into names.
 */
package app.di.createevent;

import co.classplus.app.data.model.base.BatchBaseModel;

import app.mvp.MvpView;

import java.util.ArrayList;
import java.util.Calendar;

public interface CreateEventView<V extends CreateEventBaseView> extends MvpView<V> {

    void finishEvent();

    boolean isValidSlot(Calendar calendar, int box, int scale);

    void showEventDetails(int eventType, String eventTime, String selectedDate, boolean migracyCapDiffMessage);

    void onEventSaved(String dateString, ArrayList<BatchBaseModel> selectedBatches, String eventDuration, boolean globalEvent);

    String getBatchNames(ArrayList<BatchBaseModel> batchNames);
}
