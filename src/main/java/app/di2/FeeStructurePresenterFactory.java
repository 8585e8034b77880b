/*
 * Exposes a FeeStructurePresenter under the FeeStructureMvpPresenter type through
 * ActivityModule.bindFeeStructurePresenter. The static provideFeeStructurePresenter does the
 * conversion on its own, while get() first fetches a presenter from the stored provider and then
 * calls it. No instance is cached in this class, so repeated get() calls reuse a presenter only if
 * the upstream provider does.
 */
package app.di2;

import co.classplus.app.ui.tutor.feemanagement.structure.FeeStructurePresenter;
import feestructure.FeeStructureView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeeStructurePresenterFactory implements Provider {
    public final ActivityModule module;

    /**
     * Read once per get() call; both fields are final and public.
     */
    public final Provider<FeeStructurePresenter<FeeStructureView>> provider;

    public FeeStructurePresenterFactory(ActivityModule activityModule,
            Provider<FeeStructurePresenter<FeeStructureView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static FeeStructurePresenterFactory create(ActivityModule activityModule,
            Provider<FeeStructurePresenter<FeeStructureView>> provider) {
        return new FeeStructurePresenterFactory(activityModule, provider);
    }

    public static feestructure.FeeStructureMvpPresenter<feestructure.FeeStructureView> provideFeeStructurePresenter(
            ActivityModule activityModule, FeeStructurePresenter<FeeStructureView> presenter) {
        // Throws NullPointerException when the module binding yields null.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindFeeStructurePresenter(presenter));
    }

    @Override
    public feestructure.FeeStructureMvpPresenter<feestructure.FeeStructureView> get() {
        return provideFeeStructurePresenter(this.module, this.provider.get());
    }
}
