/*
 * Declares the test-taking presenter contract: starting a test from its id, details, mode, time
 * taken and attempt limit, and showing a snackbar.
 */
package taketest.injection;

import app.mvp.MvpView;

import co.classplus.app.data.model.cms.test.SingleTest;

public interface TestTakingPresenter<V extends TestTakingView> extends MvpView<V> {
    void startTest(String testId, SingleTest testDetails, String mode, long timeTaken, int attemptLimit);
    void showSnackbar(String webNavigationSlug, String snackbarMessage);
}
