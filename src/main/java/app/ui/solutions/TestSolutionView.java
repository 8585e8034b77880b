/*
 * A BaseView that also receives the data of one test solution for display.
 */
package app.ui.solutions;

import app.mvp.BaseView;

import co.classplus.app.data.model.cms.solutions.TestSolutionResponse;

public interface TestSolutionView extends BaseView {
    void showSolution(TestSolutionResponse.TestSolutionData testSolutionData);
}
