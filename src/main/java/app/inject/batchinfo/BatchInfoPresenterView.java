/*
 * Callbacks a batch-info screen offers: loader, error, empty and retry states, two control flags,
 * and batch creation.
 */
package app.inject.batchinfo;

import app.mvp.BaseView;

public interface BatchInfoPresenterView extends BaseView {
  void showLoader();

  void hideLoader();

  void showEmptyState6();

  void onRetry();

  void showError();

  void setControlsState(boolean first, boolean second);

  void onBatchCreated();
}
