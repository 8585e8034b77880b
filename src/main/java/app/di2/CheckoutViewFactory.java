/*
 * Builds the CheckoutView<CoursePurchaseView> binding. get() obtains a CoursePurchasePresenter and
 * passes it through ActivityModule.bindCoursePurchasePresenter, whose result must be non-null. The
 * two final fields are the factory's only state.
 */
package app.di2;

import javax.inject.Provider;
import app.onlinebatch.CheckoutView;
import app.onlinebatch.CoursePurchasePresenter;
import app.onlinebatch.CoursePurchaseView;
import dagger.internal.Preconditions;

public final class CheckoutViewFactory implements Provider {
  public final ActivityModule component;

  /**
   * Read only inside get(); the factory holds the provider rather than a presenter, so each
   * request resolves the presenter again.
   */
  public final Provider<CoursePurchasePresenter<CoursePurchaseView>> providerProvider;

  public CheckoutViewFactory(ActivityModule component,
      Provider<CoursePurchasePresenter<CoursePurchaseView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public CheckoutView<CoursePurchaseView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static CheckoutViewFactory create(ActivityModule component,
      Provider<CoursePurchasePresenter<CoursePurchaseView>> provider) {
    return new CheckoutViewFactory(component, provider);
  }

  /**
   * Static entry point; the binding result passes through checkNotNullFromProvides before being returned.
   */
  public static CheckoutView<CoursePurchaseView> provideWrapped(ActivityModule instance,
      CoursePurchasePresenter<CoursePurchaseView> provider) {
    // A null from the module becomes a NullPointerException before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.bindCoursePurchasePresenter(provider));
  }
}
