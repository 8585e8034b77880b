/*
 * View contract adding two callbacks, showCaretakers and showCaretakerSaved, each taking a
 * GetCaretakersModel, to the base view.
 */
package app.di.caretaker;

import co.classplus.app.data.model.caretaker.GetCaretakersModel;

import app.mvp.BaseView;

public interface CaretakerSettingsView extends BaseView {

    void showCaretakers(GetCaretakersModel model);

    void showCaretakerSaved(GetCaretakersModel model);
}
