/*
 * Resolves BatchMvpPresenter<BatchView> from a concrete BatchPresenter via
 * ActivityModule.bindBatchPresenter, querying the injected provider each time get() runs.
 */
package app.di2;

import javax.inject.Provider;
import app.studentprofile.batches.BatchMvpPresenter;
import app.studentprofile.batches.BatchPresenter;
import app.studentprofile.batches.BatchView;
import dagger.internal.Preconditions;

public final class BatchPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<BatchPresenter<BatchView>> providerProvider;

  public BatchPresenterFactory(ActivityModule component,
      Provider<BatchPresenter<BatchView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public BatchMvpPresenter<BatchView> get() {
    // Nothing is cached, so two get() calls can return distinct objects whenever the underlying
    // provider does.
    return provideWrapped(component, providerProvider.get());
  }

  /**
   * Equivalent to the constructor; both only store the module and provider for later get() calls.
   */
  public static BatchPresenterFactory create(ActivityModule component,
      Provider<BatchPresenter<BatchView>> provider) {
    return new BatchPresenterFactory(component, provider);
  }

  /**
   * Static helper callable without an instance; the binding result passes through checkNotNullFromProvides.
   */
  public static BatchMvpPresenter<BatchView> provideWrapped(ActivityModule instance,
      BatchPresenter<BatchView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindBatchPresenter(provider));
  }
}
