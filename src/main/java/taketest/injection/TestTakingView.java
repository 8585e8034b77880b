/*
 * Declares the test-taking view contract: showing progress, displaying fetched test details,
 * displaying the result of a submitted test, and hiding progress through hideProgress4.
 */
package taketest.injection;

import app.mvp.BaseView;

import co.classplus.app.data.model.cms.submit.SubmitTestResponse;
import co.classplus.app.data.model.cms.test.TestGetResponse;

public interface TestTakingView extends BaseView {

    void showProgress();

    void showTestDetails(TestGetResponse testDetailsList);

    void showSubmitResult(SubmitTestResponse.SubmitTestData submitResponse);

    void hideProgress4();
}
