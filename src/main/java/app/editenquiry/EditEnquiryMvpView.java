/*
 * Presenter contract for editing an enquiry, generic over its EditEnquiryView type.
 */
package app.editenquiry;

import co.classplus.app.data.model.enquiry.Enquiry;

import app.mvp.MvpView;

/**
 * getPosition gives the index that updateEnquiry writes the changed enquiry back to.
 */
public interface EditEnquiryMvpView<V extends EditEnquiryView> extends MvpView<V> {
  int getPosition();

  void updateEnquiry(Enquiry enquiry, int position);
}
