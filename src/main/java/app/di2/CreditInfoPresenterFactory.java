/*
 * Supplies the CreditInfoPresenter interface type by obtaining a CreditInfoPresenterImpl from the
 * upstream provider and passing it to the ActivityModule's bindCreditInfoPresenter method. The
 * factory holds only the module and that provider, and it does its work lazily in get().
 */
package app.di2;

import co.classplus.app.ui.common.credits.info.CreditInfoPresenterImpl;
import app.creditinfo.di.CreditInfoMvpView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditInfoPresenterFactory implements Provider<app.creditinfo.di.CreditInfoPresenter<app.creditinfo.di.CreditInfoMvpView>> {
   public final ActivityModule component;
   public final Provider<CreditInfoPresenterImpl<CreditInfoMvpView>> provider;

   public CreditInfoPresenterFactory(ActivityModule component, Provider<CreditInfoPresenterImpl<CreditInfoMvpView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static CreditInfoPresenterFactory create(ActivityModule module, Provider<CreditInfoPresenterImpl<CreditInfoMvpView>> provider) {
      return new CreditInfoPresenterFactory(module, provider);
   }

   /**
    * Callable without an instance; throws NullPointerException when the module returns null.
    */
   public static app.creditinfo.di.CreditInfoPresenter<app.creditinfo.di.CreditInfoMvpView> provideCreditInfoPresenter(ActivityModule module, CreditInfoPresenterImpl<CreditInfoMvpView> presenter) {
      return Preconditions.checkNotNull(module.bindCreditInfoPresenter(presenter));
   }

   @Override
   public app.creditinfo.di.CreditInfoPresenter<app.creditinfo.di.CreditInfoMvpView> get() {
      // The provider lookup comes before the module call, and both repeat on every invocation.
      return provideCreditInfoPresenter(this.component, this.provider.get());
   }
}
