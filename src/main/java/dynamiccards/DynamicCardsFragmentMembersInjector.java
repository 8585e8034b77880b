/*
 * Field injection for DynamicCardsFragment: injectMembers takes one presenter from the stored
 * provider on each call and passes it to the static injectPresenter, which assigns it to
 * presenter8. A caller that already holds a presenter can call injectPresenter alone.
 */
package dynamiccards;

import app.dynamiccards.DynamicCardsPresenter2;
import app.dynamiccards.DynamicCardsView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static field-injection helper for DynamicCardsFragment; it writes straight into the field, so
 * presenter8 must stay visible to this package.
 */
public final class DynamicCardsFragmentMembersInjector implements MembersInjector<DynamicCardsFragment> {
  private final Provider<DynamicCardsPresenter2<DynamicCardsView>> presenterProvider;

  public DynamicCardsFragmentMembersInjector(Provider<DynamicCardsPresenter2<DynamicCardsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DynamicCardsFragment instance) {
    // get() runs once per injection, so whether two fragments share a presenter depends only on
    // the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicCardsFragment instance, DynamicCardsPresenter2<DynamicCardsView> presenter) {
    instance.presenter8 = presenter;
  }
}
