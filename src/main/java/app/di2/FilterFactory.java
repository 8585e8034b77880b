/*
 * Supplies a TestFilterContract by fetching a TestFilterPresenter from the upstream provider and
 * binding it through the ActivityModule's bindTestFilterPresenter method, with no caching between
 * calls.
 */
package app.di2;

import dagger.internal.Preconditions;
import testfilter.TestFilterContract;
import testfilter.TestFilterPresenter;
import testfilter.TestFilterView;

import javax.inject.Provider;

public final class FilterFactory implements Provider<TestFilterContract<TestFilterView>> {
   public final ActivityModule component;
   public final Provider<TestFilterPresenter<TestFilterView>> provider;

   public FilterFactory(ActivityModule component, Provider<TestFilterPresenter<TestFilterView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   /**
    * Equivalent to calling the constructor; the provider is not touched here.
    */
   public static FilterFactory create(ActivityModule module, Provider<TestFilterPresenter<TestFilterView>> provider) {
      return new FilterFactory(module, provider);
   }

   /**
    * Fails with NullPointerException if the module returns null.
    */
   public static TestFilterContract<TestFilterView> provideFilter(ActivityModule module, TestFilterPresenter<TestFilterView> presenter) {
      return Preconditions.checkNotNull(module.bindTestFilterPresenter(presenter));
   }

   @Override
   public TestFilterContract<TestFilterView> get() {
      // Repeats the lookup and the binding on every call.
      return provideFilter(this.component, this.provider.get());
   }
}
