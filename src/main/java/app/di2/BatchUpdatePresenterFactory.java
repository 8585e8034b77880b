package app.di2;

import batchupdate.BatchUpdatePresenter;
import batchupdate.BatchUpdateView;
import co.classplus.app.ui.tutor.createbatch.batchupdate.BatchUpdateScreen;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Factory binding BatchUpdateScreen to the BatchUpdatePresenter contract through
 * ActivityModule.bindBatchUpdatePresenter.
 */
public final class BatchUpdatePresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<BatchUpdateScreen<BatchUpdateView>> providerProvider;

  public BatchUpdatePresenterFactory(ActivityModule component,
      Provider<BatchUpdateScreen<BatchUpdateView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public BatchUpdatePresenter<BatchUpdateView> get() {
    // Each call resolves providerProvider anew, so instance identity depends on that provider's
    // scope.
    return provideWrapped(component, providerProvider.get());
  }

  public static BatchUpdatePresenterFactory create(ActivityModule component,
      Provider<BatchUpdateScreen<BatchUpdateView>> provider) {
    return new BatchUpdatePresenterFactory(component, provider);
  }

  /**
   * Static helper used by generated code; the binding result passes through checkNotNullFromProvides.
   */
  public static BatchUpdatePresenter<BatchUpdateView> provideWrapped(ActivityModule instance,
      BatchUpdateScreen<BatchUpdateView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindBatchUpdatePresenter(provider));
  }
}
