/*
 * Dagger-style Provider that builds a FacultyViewModel from a BaseDelegate and a
 * DelegatingApiService, each taken from its own Provider. The create and newInstance static
 * methods let callers build either the factory or the view model directly.
 */
package app.faculty;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseDelegate;

import javax.inject.Provider;

public final class BasePresenterFactory implements Provider<FacultyViewModel> {
  public final Provider<BaseDelegate> basePresenterProvider;

  public final Provider<DelegatingApiService> dataManagerProvider;

  public BasePresenterFactory(Provider<BaseDelegate> basePresenterProvider,
      Provider<DelegatingApiService> dataManagerProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FacultyViewModel get() {
    // Both providers are queried on every call, so each get() returns a new FacultyViewModel.
    // Whether the dependencies it receives are shared depends on the providers passed in.
    return newInstance(basePresenterProvider.get(), dataManagerProvider.get());
  }

  public static BasePresenterFactory create(Provider<BaseDelegate> basePresenterProvider,
      Provider<DelegatingApiService> dataManagerProvider) {
    return new BasePresenterFactory(basePresenterProvider, dataManagerProvider);
  }

  /**
   * Builds the view model without any providers; the arguments go to the FacultyViewModel
   * constructor in the same order.
   */
  public static FacultyViewModel newInstance(BaseDelegate basePresenter,
      DelegatingApiService dataManager) {
    return new FacultyViewModel(basePresenter, dataManager);
  }
}
