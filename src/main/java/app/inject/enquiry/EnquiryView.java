/*
 * Presenter contract over a SelectableEnquiryView: it shows a lead assignment from JSON, reports
 * enquiry updates with a selected index, and exposes a count.
 */
package app.inject.enquiry;

import co.classplus.app.data.model.enquiry.Enquiry;

import app.mvp.MvpView;

import com.google.gson.JsonObject;

public interface EnquiryView<V extends SelectableEnquiryView> extends MvpView<V> {

  void showAssignLead(JsonObject selected);

  void onEnquiryUpdated(Enquiry enquiry, int selectedItem);

  int getEnquiryCount();

  void onEnquirySaved();

}
