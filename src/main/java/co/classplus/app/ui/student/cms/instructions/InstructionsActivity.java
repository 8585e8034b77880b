/*
 * Activity whose single member is the injected instructions presenter, typed for the instructions
 * callback view.
 */
package co.classplus.app.ui.student.cms.instructions;

import app.di.instructions.InstructionsCallbackView;
import app.di.instructions.InstructionsView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class InstructionsActivity extends BaseActivity {
    @Inject
    public InstructionsView<InstructionsCallbackView> presenter;
}
