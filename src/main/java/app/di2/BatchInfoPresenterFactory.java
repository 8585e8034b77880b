/*
 * Bridges the concrete createbatch BatchInfoPresenter to the BatchInfoView<BatchInfoPresenterView>
 * type that dependents request. Each get() fetches a presenter and passes it, with the held
 * ActivityModule, into provideWrapped, which returns bindBatchInfoPresenter's value after a
 * non-null check.
 */
package app.di2;

import app.inject.batchinfo.BatchInfoPresenterView;
import app.inject.batchinfo.BatchInfoView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BatchInfoPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Supplies the argument for bindBatchInfoPresenter; the constructor stores it without a null
   * check, so a missing provider only fails on the first get().
   */
  public final Provider<co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<app.inject.batchinfo.BatchInfoPresenterView>> providerProvider;

  public BatchInfoPresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<app.inject.batchinfo.BatchInfoPresenterView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public BatchInfoView<BatchInfoPresenterView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static BatchInfoPresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<app.inject.batchinfo.BatchInfoPresenterView>> provider) {
    return new BatchInfoPresenterFactory(component, provider);
  }

  /**
   * Static helper callable without an instance; the module's binding result passes through checkNotNullFromProvides.
   */
  public static BatchInfoView<BatchInfoPresenterView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter<app.inject.batchinfo.BatchInfoPresenterView> provider) {
    // A null from the module ends in a NullPointerException here rather than reaching an injected
    // field.
    return Preconditions.checkNotNullFromProvides(instance.bindBatchInfoPresenter(provider));
  }
}
