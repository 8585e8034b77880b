/*
 * Serves the app.inject.feerecord.FeeRecordView<FeeRecordBaseView> type from a
 * FeeRecordPresenter<FeeRecordBaseView>: get asks the inner provider for the presenter, passes it
 * to ActivityModule.bindFeeRecordPresenter, and returns the module's result.
 */
package app.di2;

import javax.inject.Provider;

/**
 * Provider that binds a FeeRecordBasePresenter as FeeRecordPresenter for FeeRecordBaseView. Each get
 * call pulls a fresh presenter from the inner provider and passes it to the module.
 */
public final class FeeRecordFactory implements Provider<app.inject.feerecord.FeeRecordView<app.inject.feerecord.FeeRecordBaseView>> {
    public final ActivityModule component;
    /**
     * Supplies the FeeRecordPresenter implementation; the factory never caches what it returns, so
     * instance sharing depends on this provider.
     */
    public final Provider<co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<app.inject.feerecord.FeeRecordBaseView>> provider;

    public FeeRecordFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<app.inject.feerecord.FeeRecordBaseView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static FeeRecordFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<app.inject.feerecord.FeeRecordBaseView>> provider) {
        return new FeeRecordFactory(component, provider);
    }

    public static app.inject.feerecord.FeeRecordView<app.inject.feerecord.FeeRecordBaseView> provide(ActivityModule instance, co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordPresenter<app.inject.feerecord.FeeRecordBaseView> presenter) {
        // Static, so a caller already holding an implementation can use the module binding without
        // a factory; a null return throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(instance.bindFeeRecordPresenter(presenter));
    }

    @Override
    public app.inject.feerecord.FeeRecordView<app.inject.feerecord.FeeRecordBaseView> get() {
        return provide(component, provider.get());
    }
}
