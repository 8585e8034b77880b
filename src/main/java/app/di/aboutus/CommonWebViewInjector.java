/*
 * Gives a CommonWebViewActivity its androidInjector field, a CardPresenterContract of Object.
 * injectMembers asks the stored provider for a value on every call and assigns it via
 * injectAndroidInjector, and the private constructor leaves create as the entry point.
 */
package app.di.aboutus;

import co.classplus.app.ui.common.aboutus.CommonWebViewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonWebViewInjector implements MembersInjector<CommonWebViewActivity> {
  @Override
  public void injectMembers(CommonWebViewActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  private Provider<CardPresenterContract<Object>> androidInjectorProvider;

  private CommonWebViewInjector(Provider<CardPresenterContract<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<CommonWebViewActivity> create(Provider<CardPresenterContract<Object>> androidInjectorProvider) {
    return new CommonWebViewInjector(androidInjectorProvider);
  }

  /**
   * Static, so the field can also be set from a value that is already built; any earlier value is
   * replaced.
   */
  public static void injectAndroidInjector(CommonWebViewActivity instance, CardPresenterContract<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
