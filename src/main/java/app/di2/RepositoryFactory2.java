package app.di2;

import dagger.internal.Preconditions;
import app.offline.ui.OfflineDownloadPresenter;
import app.offline.ui.OfflineDownloadPresenterContract;
import app.offline.ui.OfflineDownloadView;

import javax.inject.Provider;

/**
 * Exposes the offline-download presenter as its contract type; despite the name, it provides no
 * repository.
 */
public final class RepositoryFactory2 implements Provider {
    public final ActivityModule module;

    public final Provider<OfflineDownloadPresenter<OfflineDownloadView>> provider;

    public RepositoryFactory2(ActivityModule activityModule,
            Provider<OfflineDownloadPresenter<OfflineDownloadView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static RepositoryFactory2 create(ActivityModule activityModule,
            Provider<OfflineDownloadPresenter<OfflineDownloadView>> provider) {
        return new RepositoryFactory2(activityModule, provider);
    }

    public static OfflineDownloadPresenterContract<OfflineDownloadView> provideRepository(
            ActivityModule activityModule, OfflineDownloadPresenter<OfflineDownloadView> presenter) {
        // Null from the module binding is rejected here.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindOfflineDownloadPresenter(presenter));
    }

    @Override
    public OfflineDownloadPresenterContract<OfflineDownloadView> get() {
        // The presenter is resolved first, then passed through the binding.
        return provideRepository(this.module, this.provider.get());
    }
}
