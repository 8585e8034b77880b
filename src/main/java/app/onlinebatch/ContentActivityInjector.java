/*
 * Sets the presenter field of a ContentActivity. injectMembers takes one presenter from the stored
 * provider and passes it to the static injectPresenter, which assigns it.
 */
package app.onlinebatch;

import co.classplus.app.ui.common.videostore.batchdetail.ContentActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The injected type is CheckoutView of CoursePurchaseView, set directly on the field.
 */
public final class ContentActivityInjector implements MembersInjector<ContentActivity> {
  private final Provider<CheckoutView<CoursePurchaseView>> presenterProvider;

  public ContentActivityInjector(Provider<CheckoutView<CoursePurchaseView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ContentActivity instance) {
    // get() is called once for each injection, so whether activities share a presenter or each get
    // a fresh one depends on the provider supplied to the constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ContentActivity instance,
      CheckoutView<CoursePurchaseView> presenter) {
    // Direct field assignment compiles only if the field is reachable from this package.
    instance.presenter = presenter;
  }
}
