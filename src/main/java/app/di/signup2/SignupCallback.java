/*
 * Adds to BaseView a refresh callback and a selected-count query.
 */
package app.di.signup2;

import app.mvp.BaseView;

public interface SignupCallback extends BaseView {
    void refreshData3();
    int getSelectedCount();
}
