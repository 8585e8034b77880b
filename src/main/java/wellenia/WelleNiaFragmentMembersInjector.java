package wellenia;

import app.wellenia.WelleNiaPresenter2;
import app.wellenia.WelleNiaView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static field-injection helper for WelleNiaFragment; it writes straight into the field, so
 * presenter8 must stay visible to this package.
 */
public final class WelleNiaFragmentMembersInjector implements MembersInjector<WelleNiaFragment> {
  private final Provider<WelleNiaPresenter2<WelleNiaView>> presenterProvider;

  public WelleNiaFragmentMembersInjector(Provider<WelleNiaPresenter2<WelleNiaView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WelleNiaFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WelleNiaFragment instance, WelleNiaPresenter2<WelleNiaView> presenter) {
    instance.presenter8 = presenter;
  }
}
