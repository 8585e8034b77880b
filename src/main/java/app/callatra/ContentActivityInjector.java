package app.callatra;

import co.classplus.app.ui.common.videostore.batchdetail.ContentActivity;

import dagger.MembersInjector;

/**
 * The injected type is CheckoutView of CoursePurchaseView, set directly on the field.
 */
public final class ContentActivityInjector implements MembersInjector<ContentActivity> {
  public static void injectPresenter(ContentActivity instance,
      CheckoutView<CoursePurchaseView> presenter) {
    instance.presenter = presenter;
  }
}
