/*
 * Declares the contract for what HomeworkDetailMembersInjector stores in a
 * HomeworkDetailActivity's presenter field, typed by a HomeworkDetailCallbackView subtype.
 */
package app.di.homework;

import app.mvp.MvpView;

public interface HomeworkDetailView<V extends HomeworkDetailCallbackView> extends MvpView<V> {
    boolean isEditable();

    void onStatusChanged(int status);

    boolean isReadOnly();

    void showHomeworkError(int code, String message);

    void updateStatus(boolean enabled, int status, String label, String value);
}
