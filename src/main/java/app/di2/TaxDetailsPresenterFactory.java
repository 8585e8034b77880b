/*
 * Turns a TaxDetailsPresenter into the TaxDetailsPresenterContract type through
 * ActivityModule.bindTaxDetailsPresenter. The static provideTaxDetailsPresenter does the
 * conversion; get() supplies its arguments from the stored module and a fresh provider lookup. No
 * instance is cached here, so whether the same presenter is returned depends on the upstream
 * provider's scope.
 */
package app.di2;

import co.classplus.app.ui.tutor.feemanagement.settings.taxdetails.TaxDetailsPresenter;
import dagger.internal.Preconditions;
import taxdetails.TaxDetailsPresenterContract;
import taxdetails.TaxDetailsView;

import javax.inject.Provider;

public final class TaxDetailsPresenterFactory implements Provider {
    public final ActivityModule module;

    /**
     * Read once for each get(); both fields are final after construction.
     */
    public final Provider<TaxDetailsPresenter<TaxDetailsView>> provider;

    public TaxDetailsPresenterFactory(ActivityModule activityModule,
            Provider<TaxDetailsPresenter<TaxDetailsView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static TaxDetailsPresenterFactory create(ActivityModule activityModule,
            Provider<TaxDetailsPresenter<TaxDetailsView>> provider) {
        return new TaxDetailsPresenterFactory(activityModule, provider);
    }

    public static TaxDetailsPresenterContract<TaxDetailsView> provideTaxDetailsPresenter(
            ActivityModule activityModule, TaxDetailsPresenter<TaxDetailsView> presenter) {
        // A null from the module binding raises NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindTaxDetailsPresenter(presenter));
    }

    @Override
    public TaxDetailsPresenterContract<TaxDetailsView> get() {
        return provideTaxDetailsPresenter(this.module, this.provider.get());
    }
}
