/*
 * Supplies a TestTypeMvpPresenter by taking a TestTypePresenter from the upstream provider and
 * routing it through the ActivityModule's bindTestTypePresenter method. All the work is deferred
 * until get().
 */
package app.di2;

import co.classplus.app.ui.tutor.createtest.testtype.TestTypePresenter;
import dagger.internal.Preconditions;
import testtype.TestTypeMvpPresenter;
import testtype.TestTypeView;

import javax.inject.Provider;

public final class TestTypePresenterFactory implements Provider<TestTypeMvpPresenter<TestTypeView>> {
   public final ActivityModule component;
   public final Provider<TestTypePresenter<TestTypeView>> provider;

   public TestTypePresenterFactory(ActivityModule component, Provider<TestTypePresenter<TestTypeView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static TestTypePresenterFactory create(ActivityModule module, Provider<TestTypePresenter<TestTypeView>> provider) {
      return new TestTypePresenterFactory(module, provider);
   }

   public static TestTypeMvpPresenter<TestTypeView> provideTestTypePresenter(ActivityModule module, TestTypePresenter<TestTypeView> presenter) {
      // A null from the module raises NullPointerException.
      return Preconditions.checkNotNull(module.bindTestTypePresenter(presenter));
   }

   @Override
   public TestTypeMvpPresenter<TestTypeView> get() {
      // Every call repeats the lookup and the binding.
      return provideTestTypePresenter(this.component, this.provider.get());
   }
}
