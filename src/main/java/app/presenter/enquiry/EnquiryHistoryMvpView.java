/*
 * View contract extending BaseView with one callback that receives an ArrayList of EnquiryHistory
 * entries.
 */
package app.presenter.enquiry;

import co.classplus.app.data.model.enquiry.EnquiryHistory;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface EnquiryHistoryMvpView extends BaseView {
    void showHistory(ArrayList<EnquiryHistory> response1);

}
