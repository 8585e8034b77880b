package co.classplus.app;

import app.config.EnvironmentManager;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ClassplusBuildInfo extends BaseActivity {
    /**
     * Null until the screen injects itself through the DI graph.
     */
    @Inject
    public EnvironmentManager preferencesManager;
}
