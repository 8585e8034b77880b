package app.di2;

import co.classplus.app.ui.tutor.feemanagement.FeeManagementBasePresenter;
import javax.inject.Provider;
import batchfilter.BatchFilterItem;
import batchfilter.BatchFilterPresenter;

/**
 * Provider that asks ActivityModule to bind a FeeManagementBasePresenter as the
 * BatchFilterPresenter for BatchFilterItem. A fresh base presenter is pulled from the inner
 * provider on every get call.
 */
public final class FeeManagementItemFactory implements Provider<BatchFilterPresenter<BatchFilterItem>> {
    public final ActivityModule component;
    public final Provider<FeeManagementBasePresenter<BatchFilterItem>> provider;

    public FeeManagementItemFactory(ActivityModule component, Provider<FeeManagementBasePresenter<BatchFilterItem>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static FeeManagementItemFactory create(ActivityModule component, Provider<FeeManagementBasePresenter<BatchFilterItem>> provider) {
        return new FeeManagementItemFactory(component, provider);
    }

    /**
     * The module result goes through checkNotNull, so a null binding fails here instead of
     * reaching the injected class.
     */
    public static BatchFilterPresenter<BatchFilterItem> provide(ActivityModule instance, FeeManagementBasePresenter<BatchFilterItem> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindFeePresenter(presenter));
    }

    @Override
    public BatchFilterPresenter<BatchFilterItem> get() {
        return provide(component, provider.get());
    }
}
