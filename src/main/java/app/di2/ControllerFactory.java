/*
 * Supplies a FilterContract by taking a FilterPresenter from the upstream provider and running it
 * through the ActivityModule's bindFilterPresenter method on each request.
 */
package app.di2;

import app.filter.FilterContract;
import app.filter.FilterDataView;
import app.filter.FilterPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerFactory implements Provider<FilterContract<FilterDataView>> {
   public final ActivityModule component;
   public final Provider<FilterPresenter<FilterDataView>> provider;

   public ControllerFactory(ActivityModule component, Provider<FilterPresenter<FilterDataView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   /**
    * Has the same effect as the constructor and offers a static entry point; it does not call the
    * provider.
    */
   public static ControllerFactory create(ActivityModule module, Provider<FilterPresenter<FilterDataView>> provider) {
      return new ControllerFactory(module, provider);
   }

   /**
    * Throws NullPointerException if the module returns null.
    */
   public static FilterContract<FilterDataView> provideController(ActivityModule module, FilterPresenter<FilterDataView> presenter) {
      return Preconditions.checkNotNull(module.bindFilterPresenter(presenter));
   }

   @Override
   public FilterContract<FilterDataView> get() {
      // Every call goes to the provider again.
      return provideController(this.component, this.provider.get());
   }
}
