/*
 * Presenter contract for caretaker settings, with separate calls to load and to refresh
 * caretakers.
 */
package app.di.caretaker;

import app.mvp.MvpView;

public interface CaretakerSettingsPresenter<V extends CaretakerSettingsView> extends MvpView<V> {
    void loadCaretakers();

    void refreshCaretakers();
}
