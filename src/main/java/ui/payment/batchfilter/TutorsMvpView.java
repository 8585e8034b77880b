/*
 * View contract that receives a GetTutorsModel to display.
 */
package ui.payment.batchfilter;

import co.classplus.app.data.model.caretaker.GetTutorsModel;

import app.mvp.BaseView;

public interface TutorsMvpView extends BaseView {
    void showTutors(GetTutorsModel getTutorsModelList);
}
