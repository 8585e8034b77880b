/*
 * Produces a GenericContract typed on Object by passing a GenericPresenter from the upstream
 * provider to the ActivityModule's bindGenericPresenter method.
 */
package app.di2;

import generic.GenericContract;
import generic.GenericPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericPresenterFactory implements Provider<GenericContract<Object>> {
   public final ActivityModule component;
   /**
    * This field and the provided type both use Object as the type argument, so this class fixes no
    * narrower view type.
    */
   public final Provider<GenericPresenter<Object>> provider;

   public GenericPresenterFactory(ActivityModule component, Provider<GenericPresenter<Object>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static GenericPresenterFactory create(ActivityModule module, Provider<GenericPresenter<Object>> provider) {
      return new GenericPresenterFactory(module, provider);
   }

   public static GenericContract<Object> provideGenericPresenter(ActivityModule module, GenericPresenter<Object> presenter) {
      // A null from the module is turned into a NullPointerException.
      return Preconditions.checkNotNull(module.bindGenericPresenter(presenter));
   }

   @Override
   public GenericContract<Object> get() {
      // No caching; each call resolves anew.
      return provideGenericPresenter(this.component, this.provider.get());
   }
}
