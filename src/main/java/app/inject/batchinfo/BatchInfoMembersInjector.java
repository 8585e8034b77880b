/*
 * Puts a view object into a BatchInfoFragment's view field, taking it from the provider given at
 * construction.
 */
package app.inject.batchinfo;

import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BatchInfoMembersInjector implements MembersInjector<BatchInfoFragment> {
  private final Provider<BatchInfoView<BatchInfoPresenterView>> viewProvider;

  public BatchInfoMembersInjector(Provider<BatchInfoView<BatchInfoPresenterView>> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public void injectMembers(BatchInfoFragment instance) {
    // The provider is asked again on each injection, so whether fragments share one view depends
    // on what the provider returns.
    injectView(instance, viewProvider.get());
  }

  public static void injectView(BatchInfoFragment instance,
      BatchInfoView<BatchInfoPresenterView> view) {
    instance.view = view;
  }
}
