/*
 * Fills the androidInjector field of a CommonRefreshWebViewActivity with a CardPresenterContract
 * of Object taken from a provider. create wraps the provider, and injectMembers fetches a value on
 * each call and passes it to the static injectAndroidInjector.
 */
package app.di.aboutus;

import co.classplus.app.ui.common.aboutus.CommonRefreshWebViewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonRefreshWebViewInjector implements MembersInjector<CommonRefreshWebViewActivity> {
  @Override
  public void injectMembers(CommonRefreshWebViewActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Supplies the CardPresenterContract<Object> that injectAndroidInjector stores in the activity's
   * androidInjector field.
   */
  private Provider<CardPresenterContract<Object>> androidInjectorProvider;

  private CommonRefreshWebViewInjector(Provider<CardPresenterContract<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<CommonRefreshWebViewActivity> create(Provider<CardPresenterContract<Object>> androidInjectorProvider) {
    return new CommonRefreshWebViewInjector(androidInjectorProvider);
  }

  public static void injectAndroidInjector(CommonRefreshWebViewActivity instance, CardPresenterContract<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
