package co.classplus.app.ui.common.settings;

import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import app.config.RestartViewModel;
import app.extensions.ExtensionsKtKt;
import app.settings.SettingsMvpView;
import app.settings.SettingsView;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/** The settings screen: log out removes this device on the server and restarts the app (RestartViewModel), or says it failed. */
public class SettingsActivity extends BaseActivity {
    @Inject
    public SettingsView<SettingsMvpView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_settings);
        // A restart state whose value is true restarts the whole app; any other value leaves the
        // screen as it is.
        RestartViewModel restartViewModel = new ViewModelProvider(this, presenterProvider).get(RestartViewModel.class);
        restartViewModel.getRestartState().observe(this, state -> {
            if (state.getState()) ExtensionsKtKt.restartApp(this);
        });
        // A refused removal keeps the session; the user is told so.
        observeViewEvents(restartViewModel.getBase());
        // The tap only asks the view model; the app restarts only when the observer above sees a
        // true state.
        findViewById(R.id.tv_logout).setOnClickListener(v -> restartViewModel.removeUserAndRestart("logout"));
    }
}
