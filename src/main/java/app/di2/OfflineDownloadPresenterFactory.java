/*
 * Each get() asks the held provider for an OfflineDownloadPresenter<OfflineDownloadView>, runs it
 * through ActivityModule.bindOfflineDownloadPresenter and returns it as
 * OfflineDownloadPresenterContract<OfflineDownloadView>. No result is kept, so whether repeated
 * calls share a presenter depends on the provider passed in. The static
 * provideOfflineDownloadPresenter does the same binding for a caller that already holds a module
 * and a presenter, and create only wraps the constructor.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.offline.ui.OfflineDownloadPresenter;
import app.offline.ui.OfflineDownloadPresenterContract;
import app.offline.ui.OfflineDownloadView;

import javax.inject.Provider;

/**
 * Exposes the offline-download presenter as its contract type.
 */
public final class OfflineDownloadPresenterFactory implements Provider {
    /**
     * Both fields are set once by the constructor and read on every get() call.
     */
    public final ActivityModule module;

    public final Provider<OfflineDownloadPresenter<OfflineDownloadView>> provider;

    public OfflineDownloadPresenterFactory(ActivityModule activityModule,
            Provider<OfflineDownloadPresenter<OfflineDownloadView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static OfflineDownloadPresenterFactory create(ActivityModule activityModule,
            Provider<OfflineDownloadPresenter<OfflineDownloadView>> provider) {
        return new OfflineDownloadPresenterFactory(activityModule, provider);
    }

    public static OfflineDownloadPresenterContract<OfflineDownloadView> provideOfflineDownloadPresenter(
            ActivityModule activityModule, OfflineDownloadPresenter<OfflineDownloadView> presenter) {
        // Null from the module binding is rejected here.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindOfflineDownloadPresenter(presenter));
    }

    @Override
    public OfflineDownloadPresenterContract<OfflineDownloadView> get() {
        // The presenter is resolved first, then passed through the binding.
        return provideOfflineDownloadPresenter(this.module, this.provider.get());
    }
}
