package app.di2;

import co.classplus.app.ui.common.qualatro.info.CreditInfoPresenter;
import creditinfo.CreditInfoContract;
import creditinfo.CreditInfoView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CreditInfoContract binding by passing the credit info presenter through the module.
 * Instance reuse is left to the provider.
 */
public final class CreditInfoPresenterFactory implements Provider<CreditInfoContract<CreditInfoView>> {
   public final ActivityModule component;
   public final Provider<CreditInfoPresenter<CreditInfoView>> provider;

   public CreditInfoPresenterFactory(ActivityModule component, Provider<CreditInfoPresenter<CreditInfoView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static CreditInfoPresenterFactory create(ActivityModule module, Provider<CreditInfoPresenter<CreditInfoView>> provider) {
      return new CreditInfoPresenterFactory(module, provider);
   }

   public static CreditInfoContract<CreditInfoView> provideCreditInfoPresenter(ActivityModule module, CreditInfoPresenter<CreditInfoView> presenter) {
      // Fails fast on null so dependents always receive a contract.
      return Preconditions.checkNotNull(module.bindCreditInfoPresenter(presenter));
   }

   @Override
   public CreditInfoContract<CreditInfoView> get() {
      // The provider is queried on every get call.
      return provideCreditInfoPresenter(this.component, this.provider.get());
   }
}
