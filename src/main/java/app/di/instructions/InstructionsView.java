/*
 * Adds to MvpView a titled message dialog, for an InstructionsCallbackView subtype.
 */
package app.di.instructions;

import app.mvp.MvpView;

public interface InstructionsView<V extends InstructionsCallbackView> extends MvpView<V> {
    void showInstructionDialog(String title, String message);
}
