package app.inject.batchinfo;

import co.classplus.app.ui.tutor.createbatch.batchinfo.BatchInfoFragment;

import dagger.MembersInjector;

/**
 * Assigns the presenter-like field named view on BatchInfoFragment; despite the name, it receives
 * the BatchInfoView contract.
 */
public final class BatchInfoMembersInjector implements MembersInjector<BatchInfoFragment> {
  public static void injectView(BatchInfoFragment instance,
      BatchInfoView<BatchInfoPresenterView> view) {
    instance.view = view;
  }
}
