/*
 * Supplies UserVerificationViewModel instances by taking a BaseDelegate, an Application and a
 * DelegatingApiService from three providers and passing them to the view model's constructor. The
 * static create and newInstance let callers build the factory, or a view model, without holding an
 * instance.
 */
package app.mvp;

import android.app.Application;

import co.classplus.app.ui.base.BaseDelegate;

import app.data.DelegatingApiService;

import javax.inject.Provider;

public final class ApplicationPresenterFactory implements Provider<UserVerificationViewModel> {
    public final Provider<BaseDelegate> baseHelperProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<DelegatingApiService> dataManagerProvider;

    /**
     * Only stores the providers; none of them is called until get runs.
     */
    public ApplicationPresenterFactory(Provider<BaseDelegate> baseHelperProvider, Provider<Application> applicationProvider, Provider<DelegatingApiService> dataManagerProvider) {
        this.baseHelperProvider = baseHelperProvider;
        this.applicationProvider = applicationProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ApplicationPresenterFactory create(Provider<BaseDelegate> baseHelperProvider, Provider<Application> applicationProvider, Provider<DelegatingApiService> dataManagerProvider) {
        return new ApplicationPresenterFactory(baseHelperProvider, applicationProvider, dataManagerProvider);
    }

    /**
     * Proxies {@link UserVerificationViewModel#UserVerificationViewModel(BaseDelegate, Application, DelegatingApiService)}.
     */
    public static UserVerificationViewModel newInstance(BaseDelegate baseHelper, Application application, DelegatingApiService dataManager) {
        return new UserVerificationViewModel(baseHelper, application, dataManager);
    }

    /**
     * Each call reads all three providers again, in constructor order, and returns a new view
     * model, so nothing is cached between calls.
     */
    @Override
    public UserVerificationViewModel get() {
        return newInstance(baseHelperProvider.get(), applicationProvider.get(), dataManagerProvider.get());
    }
}
