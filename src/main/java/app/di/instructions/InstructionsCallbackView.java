/*
 * Adds to BaseView one callback that receives TestInstructions, and bounds V in InstructionsView
 * and InstructionsPresenterFactory.
 */
package app.di.instructions;

import co.classplus.app.data.model.cms.test.TestInstructions;

import app.mvp.BaseView;

public interface InstructionsCallbackView extends BaseView {
    void showTestInstructions(TestInstructions testInstructions);
}
