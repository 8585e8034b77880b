/*
 * Interface that LoggedInPresenter implements; it adds isLoggedIn to MvpView.
 */
package app.presenter;

import app.mvp.MvpView;

public interface LoggedInView<T> extends MvpView<T> {

  boolean isLoggedIn();

}
