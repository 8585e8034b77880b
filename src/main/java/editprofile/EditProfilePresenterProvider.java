/*
 * Supplies ProfileEditPresenter objects through javax.inject.Provider. The constructor keeps three
 * providers. get draws one value from each, in the order data service, schedulers, disposables,
 * and forwards them to newPresenter, which calls the presenter constructor in that same order.
 * create mirrors the constructor as a static factory, and newPresenter can be called directly when
 * the dependencies are already at hand. V is bounded by EditProfileView and only fixes the
 * presenter's generic type.
 */
package editprofile;

import app.data.DelegatingApiService;
import co.classplus.app.ui.common.profile.ProfileEditPresenter;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Returns a new ProfileEditPresenter for each get call; no instance is reused.
 */
public final class EditProfilePresenterProvider<V extends EditProfileView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public EditProfilePresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Each dependency provider is queried once per call. Whether presenters share a data service or
   * disposables therefore depends on those providers.
   */
  @Override
  public ProfileEditPresenter<V> get() {
    return newPresenter(dataManagerProvider.get(), schedulerProvider.get(), helperProvider.get());
  }

  public static <V extends EditProfileView> EditProfilePresenterProvider<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> helperProvider) {
    return new EditProfilePresenterProvider<V>(dataManagerProvider, schedulerProvider, helperProvider);
  }

  public static <V extends EditProfileView> ProfileEditPresenter<V> newPresenter(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable helper) {
    return new ProfileEditPresenter<V>(dataManager, schedulerProvider, helper);
  }
}
