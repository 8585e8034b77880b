package co.classplus.app.ui.common.settings;

import app.settings.SettingsMvpView;
import app.settings.SettingsView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SettingsActivity extends BaseActivity {
    @Inject
    public SettingsView<SettingsMvpView> presenter;
}
