/*
 * Supplies app.presenter.fee.UpcomingPresenter<UpcomingView> from an UpcomingFeesPresenter. get()
 * draws the presenter from providerProvider, and provideWrapped hands it to
 * ActivityModule.bindUpcomingPresenter, returning the result only if it is non-null. The factory
 * caches nothing between calls.
 */
package app.di2;

import javax.inject.Provider;
import app.presenter.fee.UpcomingPresenter;
import app.presenter.fee.UpcomingView;
import dagger.internal.Preconditions;

public final class UpcomingPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * The concrete class is UpcomingFeesPresenter while the bound type is UpcomingPresenter; the
   * module method connects the two.
   */
  public final Provider<co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFeesPresenter<app.presenter.fee.UpcomingView>> providerProvider;

  public UpcomingPresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFeesPresenter<app.presenter.fee.UpcomingView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public UpcomingPresenter<UpcomingView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static UpcomingPresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFeesPresenter<app.presenter.fee.UpcomingView>> provider) {
    return new UpcomingPresenterFactory(component, provider);
  }

  /**
   * Static helper used without an instance; the module's result is wrapped by checkNotNullFromProvides.
   */
  public static UpcomingPresenter<UpcomingView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.tutor.feemanagement.upcoming.UpcomingFeesPresenter<app.presenter.fee.UpcomingView> provider) {
    // A null from the module leads to NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindUpcomingPresenter(provider));
  }
}
