/*
 * Declares callbacks, beyond BaseView, for showing enquiry list data, batches and a status filter,
 * and for failure, empty and progress states. It bounds V in EnquiryDetailsView and its presenter
 * factory.
 */
package app.di.enquiry;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.enquiry.EnquiryListActivityModel;
import co.classplus.app.data.model.enquiry.EnquiryStatus;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface EnquiryListCallbackView extends BaseView {
    void showEnquiryList(EnquiryListActivityModel enquiryListActivityModel);
    void showBatches(ArrayList<BatchBaseModel> batches);
    void showStatusFilter(EnquiryStatus enquiryStatus);
    void onLoadFailed();
    void showEmptyView();
    void hideProgress();
}
