/*
 * Declares what a create-event screen must answer: showing a batch list, setting its buttons'
 * enabled state, and showing or hiding loading.
 */
package app.di.createevent;

import co.classplus.app.data.model.base.BatchBaseModel;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface CreateEventBaseView extends BaseView {
    void showBatches(ArrayList<BatchBaseModel> batchList);

    void setButtonsEnabled(boolean isEdtiable, boolean adhokEnabled);

    void showLoading5();

    void hideLoading5();
}
