/*
 * Declares the contract for what EnquiryDetailsMembersInjector stores in an
 * EnquiryDetailsActivity's presenter field, bound there to EnquiryListCallbackView. It is
 * parameterised through MvpView by an EnquiryListCallbackView subtype.
 */
package app.di.enquiry;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.enquiry.EnquiryActivity;
import co.classplus.app.data.model.enquiry.EnquiryStatus;

import app.mvp.MvpView;

import java.util.ArrayList;
import java.util.Calendar;

public interface EnquiryDetailsView<V extends EnquiryListCallbackView> extends MvpView<V> {
    /**
     * Takes both an enquiry id and a list position, as showReply and showActivity also do.
     */
    void changeStatus(int enquiryId, EnquiryStatus enquiryStatus, int position);

    void showReply(int enquiryId, int position, String text, int type);

    void updateCount(int count, int total);

    boolean isDateValid(Calendar calendar, int start, int end);

    String formatDate(String date, String format);

    String formatTime(String time, String format);

    String formatCalendar(Calendar calendar);

    void refresh();

    void showActivity(int enquiryId, EnquiryActivity enquiryActivity, int position);

    void showBatchPicker(String title, String message, ArrayList<BatchBaseModel> batches, int position);

    void setEnquiryStatus(int enquiryId, int status);

    int getCount();

}
