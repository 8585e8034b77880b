/*
 * View contract for editing an enquiry, adding one display callback to BaseView.
 */
package app.editenquiry;

import co.classplus.app.data.model.enquiry.Enquiry;

import app.mvp.BaseView;

/**
 * Single callback that shows a loaded enquiry.
 */
public interface EditEnquiryView extends BaseView {
  void showEnquiry(Enquiry enquiry);
}
