/*
 * Supplies AttachmentHelper objects built from a DelegatingApiService provider and a BaseDelegate
 * provider. The static create and newInstance build the factory or a helper without needing an
 * existing instance.
 */
package app.mvp;

import co.classplus.app.ui.base.BaseDelegate;

import app.data.DelegatingApiService;

import javax.inject.Provider;

public final class PermissionPresenterFactory implements Provider<AttachmentHelper> {

    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<BaseDelegate> baseHelperProvider;

    /**
     * The argument order is data manager, then helper, matching the AttachmentHelper constructor.
     */
    public PermissionPresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<BaseDelegate> baseHelperProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.baseHelperProvider = baseHelperProvider;
    }

    public static PermissionPresenterFactory create(Provider<DelegatingApiService> dataManagerProvider, Provider<BaseDelegate> baseHelperProvider) {
        return new PermissionPresenterFactory(dataManagerProvider, baseHelperProvider);
    }

    /**
     * Proxies {@link AttachmentHelper#AttachmentHelper(DelegatingApiService, BaseDelegate)}.
     */
    public static AttachmentHelper newInstance(DelegatingApiService dataManager, BaseDelegate baseHelper) {
        return new AttachmentHelper(dataManager, baseHelper);
    }

    /**
     * Each call reads both providers, data manager first, and returns a new AttachmentHelper;
     * nothing is cached.
     */
    @Override
    public AttachmentHelper get() {
        return newInstance(dataManagerProvider.get(), baseHelperProvider.get());
    }

}
