/*
 * Presenter that adds a login check to BasePresenter by reading the platform type stored by the
 * data manager.
 */
package app.presenter;

import co.classplus.app.ui.base.BasePresenter;
import co.classplus.app.utils.AppConstants;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Inject;

public class LoggedInPresenter<T> extends BasePresenter<T> implements LoggedInView<T> {

  @Inject
  public LoggedInPresenter(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public boolean isLoggedIn() {
    // True only when the platform type equals the type code of the logged-in mode; every other
    // mode gives false.
    return getDataManager().getPlatformType() == AppConstants.LoginMode.MODE_LOGGED_IN.getType();
  }
}
