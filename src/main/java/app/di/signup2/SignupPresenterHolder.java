/*
 * MvpView contract adding a one-button alert and formatting a Calendar with a format string.
 */
package app.di.signup2;

import app.mvp.BaseView;

import app.mvp.MvpView;

import java.util.Calendar;

public interface SignupPresenterHolder<V extends BaseView> extends MvpView<V> {
    void showAlert(String title, String message, String positiveText);
    String formatDate(Calendar time, String format);
}
