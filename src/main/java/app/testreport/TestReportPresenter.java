/*
 * Test-report presenter with no behaviour of its own. The injectable constructor forwards its
 * three dependencies to BasePresenter, and TestReportView declares no methods beyond MvpView.
 */
package app.testreport;

import app.data.DelegatingApiService;

import co.classplus.app.ui.base.BasePresenter;

import javax.inject.Inject;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class TestReportPresenter<V> extends BasePresenter<V> implements TestReportView<V>  {
  @Inject
  public TestReportPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }
}
