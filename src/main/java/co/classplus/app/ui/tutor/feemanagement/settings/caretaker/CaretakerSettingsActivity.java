/*
 * A BaseActivity for caretaker settings. It holds a CaretakerSettingsPresenter for a
 * CaretakerSettingsView, which the DI graph sets into its public injected presenter field.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.caretaker;

import app.di.caretaker.CaretakerSettingsPresenter;
import app.di.caretaker.CaretakerSettingsView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CaretakerSettingsActivity extends BaseActivity {
    @Inject
    public CaretakerSettingsPresenter<CaretakerSettingsView> presenter;
}
