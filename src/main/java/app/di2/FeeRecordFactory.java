package app.di2;

import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordBasePresenter;
import feerecord.FeeRecordPresenter;
import feerecord.FeeRecordView;
import javax.inject.Provider;

/**
 * Provider that binds a FeeRecordBasePresenter as FeeRecordPresenter for FeeRecordView. Each get
 * call pulls a fresh presenter from the inner provider and passes it to the module.
 */
public final class FeeRecordFactory implements Provider<FeeRecordPresenter<FeeRecordView>> {
    public final ActivityModule component;
    public final Provider<FeeRecordBasePresenter<FeeRecordView>> provider;

    public FeeRecordFactory(ActivityModule component, Provider<FeeRecordBasePresenter<FeeRecordView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static FeeRecordFactory create(ActivityModule component, Provider<FeeRecordBasePresenter<FeeRecordView>> provider) {
        return new FeeRecordFactory(component, provider);
    }

    /**
     * The module's result must be non-null; checkNotNull enforces it.
     */
    public static FeeRecordPresenter<FeeRecordView> provide(ActivityModule instance, FeeRecordBasePresenter<FeeRecordView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindFeeRecordPresenter(presenter));
    }

    @Override
    public FeeRecordPresenter<FeeRecordView> get() {
        return provide(component, provider.get());
    }
}
