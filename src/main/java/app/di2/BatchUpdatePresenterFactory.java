/*
 * Supplies batchupdate.BatchUpdateMvpPresenter<BatchUpdateView>. It asks providerProvider for the
 * createbatch BatchUpdatePresenter and lets ActivityModule.bindBatchUpdatePresenter turn it into
 * the requested type. Both fields must be set before get(); they are final and never reassigned.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BatchUpdatePresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<co.classplus.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>> providerProvider;

  public BatchUpdatePresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Delegates to the static provideWrapped, so the instance path and the static path share one
   * binding call and one null check.
   */
  @Override
  public batchupdate.BatchUpdateMvpPresenter<batchupdate.BatchUpdateView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static BatchUpdatePresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView>> provider) {
    return new BatchUpdatePresenterFactory(component, provider);
  }

  /**
   * Static helper used by generated code; the binding result passes through checkNotNullFromProvides.
   */
  public static batchupdate.BatchUpdateMvpPresenter<batchupdate.BatchUpdateView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.tutor.createbatch.batchupdate.BatchUpdatePresenter<batchupdate.BatchUpdateView> provider) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindBatchUpdatePresenter(provider));
  }
}
