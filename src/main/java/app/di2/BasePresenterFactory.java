/*
 * Produces an MvpView by passing a BasePresenter from the upstream provider through the
 * ActivityModule's bindBasePresenter method, with no caching between calls.
 */
package app.di2;

import co.classplus.app.ui.base.BasePresenter;
import app.mvp.BaseView;
import app.mvp.MvpView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BasePresenterFactory implements Provider<MvpView<BaseView>> {
   public final ActivityModule component;
   public final Provider<BasePresenter<BaseView>> provider;

   public BasePresenterFactory(ActivityModule component, Provider<BasePresenter<BaseView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static BasePresenterFactory create(ActivityModule module, Provider<BasePresenter<BaseView>> provider) {
      return new BasePresenterFactory(module, provider);
   }

   /**
    * A null return from the module throws NullPointerException instead of reaching the caller.
    */
   public static MvpView<BaseView> provideBasePresenter(ActivityModule module, BasePresenter<BaseView> presenter) {
      return Preconditions.checkNotNull(module.bindBasePresenter(presenter));
   }

   @Override
   public MvpView<BaseView> get() {
      // The presenter is fetched first and then bound, and both steps rerun on each call.
      return provideBasePresenter(this.component, this.provider.get());
   }
}
