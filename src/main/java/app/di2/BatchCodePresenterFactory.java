/*
 * Yields a BatchCodeMvpPresenter<BatchCodeMvpView> for injection. It pulls a BatchCodePresenter
 * from providerProvider and lets ActivityModule.bindBatchCodePresenter map it to the contract
 * type; both fields are fixed at construction.
 */
package app.di2;

import app.batchcode.BatchCodeMvpPresenter;
import app.batchcode.BatchCodeMvpView;
import app.batchcode.BatchCodePresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BatchCodePresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<BatchCodePresenter<BatchCodeMvpView>> providerProvider;

  public BatchCodePresenterFactory(ActivityModule component,
      Provider<BatchCodePresenter<BatchCodeMvpView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public BatchCodeMvpPresenter<BatchCodeMvpView> get() {
    // Module and presenter are read at call time, so a null component surfaces here as a
    // NullPointerException inside provideWrapped.
    return provideWrapped(component, providerProvider.get());
  }

  public static BatchCodePresenterFactory create(ActivityModule component,
      Provider<BatchCodePresenter<BatchCodeMvpView>> provider) {
    return new BatchCodePresenterFactory(component, provider);
  }

  /**
   * Static helper used by generated code; the module's binding result passes through checkNotNullFromProvides.
   */
  public static BatchCodeMvpPresenter<BatchCodeMvpView> provideWrapped(ActivityModule instance,
      BatchCodePresenter<BatchCodeMvpView> provider) {
    // checkNotNullFromProvides throws NullPointerException if the binding returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.bindBatchCodePresenter(provider));
  }
}
