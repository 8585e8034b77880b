/*
 * Implements the settings presenter interface over BasePresenter, with Dagger building it through
 * the injected constructor. Only the location flag is held as state: setLocationEnabled stores it
 * in a field that isLocationEnabled returns.
 */
package co.classplus.app.ui.common.settings;

import app.data.DelegatingApiService;
import app.settings.SettingsMvpView;
import app.settings.SettingsView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link SettingsView}. */
public class SettingsPresenter<V extends SettingsMvpView> extends BasePresenter<V> implements SettingsView<V> {
    /**
     * Starts false and lives only as long as this presenter instance, so a new instance reads
     * false until the flag is set again.
     */
    private boolean locationEnabled;

    /**
     * The dependencies are passed to BasePresenter unchanged; the location flag is not set here.
     */
    @Inject
    public SettingsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getThemeIndex() {
        return 0;
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return false;
    }

    @Override
    public boolean isDarkModeEnabled() {
        return false;
    }

    @Override
    public boolean isLocationEnabled() {
        // Returns whatever the last setLocationEnabled call stored on this instance.
        return locationEnabled;
    }

    @Override
    public boolean isSoundEnabled() {
        return false;
    }

    @Override
    public void logout() {}

    @Override
    public void setAnalyticsEnabled(boolean enabled) {}

    @Override
    public void setDownloadOverWifi(boolean enabled) {}

    @Override
    public void setLocationEnabled(boolean enabled) {
        // The value is only kept in memory; this presenter writes nothing to storage or the server
        // here.
        this.locationEnabled = enabled;
    }

    @Override
    public void setPushEnabled(boolean enabled) {}

    @Override
    public void setVibrate(boolean enabled) {}
}
