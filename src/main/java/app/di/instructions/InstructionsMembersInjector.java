/*
 * Puts an InstructionsView typed to InstructionsCallbackView into an InstructionsActivity's
 * presenter field. It does this through the static injectPresenter, which takes that object as an
 * argument instead of from a provider.
 */
package app.di.instructions;

import co.classplus.app.ui.student.cms.instructions.InstructionsActivity;

import dagger.MembersInjector;

public final class InstructionsMembersInjector implements MembersInjector<InstructionsActivity> {
  @Override
  public void injectMembers(InstructionsActivity instance) {
    // Members are set through the static inject methods.
  }


    public static void injectPresenter(InstructionsActivity instructionsActivity, InstructionsView<InstructionsCallbackView> instructionsView) {
        instructionsActivity.presenter = instructionsView;
    }

}
