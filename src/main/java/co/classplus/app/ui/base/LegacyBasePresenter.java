package co.classplus.app.ui.base;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * What the presenters behind LegacyMvpView contracts answer alike: texts as given, a path's file
 * name, the signed-in token, and no stored preferences.
 */
public abstract class LegacyBasePresenter<V> extends BasePresenter<V> {

    public LegacyBasePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Returns the text unchanged, so no lookup happens here.
     */
    public String getLocalizedString(String value) {
        return value;
    }

    public String resolveUrl(String path) {
        // Keeps the text after the last slash. For example, "a/b/c.pdf" gives "c.pdf". With no
        // slash, lastIndexOf gives -1, so the whole path comes back.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getToken() {
        return getDataManager().getAuthToken();
    }

    public String getPreference(String key) {
        // Always null, since nothing is stored.
        return null;
    }

    /**
     * Always 0, with or without the key.
     */
    public int getIntPreference(String key) {
        return 0;
    }
}
