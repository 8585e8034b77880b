/*
 * Provides testupdate.TestUpdateMvpPresenter<TestUpdateView> by taking the testdetails
 * TestUpdatePresenter from providerProvider and returning ActivityModule.bindTestUpdatePresenter's
 * result for it, checked for null. The two final fields are the only state, set once by the
 * constructor or by create().
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class TestUpdatePresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Read on every get() rather than once, so no presenter is held between calls.
   */
  public final Provider<co.classplus.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter<testupdate.TestUpdateView>> providerProvider;

  public TestUpdatePresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter<testupdate.TestUpdateView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public testupdate.TestUpdateMvpPresenter<testupdate.TestUpdateView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static TestUpdatePresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter<testupdate.TestUpdateView>> provider) {
    return new TestUpdatePresenterFactory(component, provider);
  }

  /**
   * Static helper used without an instance; the binding result passes through checkNotNullFromProvides.
   */
  public static testupdate.TestUpdateMvpPresenter<testupdate.TestUpdateView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.tutor.testdetails.testupdate.TestUpdatePresenter<testupdate.TestUpdateView> provider) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindTestUpdatePresenter(provider));
  }
}
