package app.di2;

import co.classplus.app.ui.tutor.testdetails.testupdate.TestUpdateScreen;
import javax.inject.Provider;
import testupdate.TestUpdatePresenter;
import testupdate.TestUpdateView;
import dagger.internal.Preconditions;

/**
 * Factory binding TestUpdateScreen to the TestUpdatePresenter contract through
 * ActivityModule.bindTestUpdatePresenter.
 */
public final class TestUpdatePresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<TestUpdateScreen<TestUpdateView>> providerProvider;

  public TestUpdatePresenterFactory(ActivityModule component,
      Provider<TestUpdateScreen<TestUpdateView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public TestUpdatePresenter<TestUpdateView> get() {
    // Queries providerProvider per call, so caching, if any, belongs to that provider.
    return provideWrapped(component, providerProvider.get());
  }

  public static TestUpdatePresenterFactory create(ActivityModule component,
      Provider<TestUpdateScreen<TestUpdateView>> provider) {
    return new TestUpdatePresenterFactory(component, provider);
  }

  /**
   * Static helper used without an instance; the binding result passes through checkNotNullFromProvides.
   */
  public static TestUpdatePresenter<TestUpdateView> provideWrapped(ActivityModule instance,
      TestUpdateScreen<TestUpdateView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindTestUpdatePresenter(provider));
  }
}
