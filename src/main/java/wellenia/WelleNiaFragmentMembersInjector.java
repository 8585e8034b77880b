package wellenia;

import app.wellenia.WelleNiaPresenter2;
import app.wellenia.WelleNiaView;

import dagger.MembersInjector;

/**
 * Static field-injection helper for WelleNiaFragment; it writes straight into the field, so
 * presenter8 must stay visible to this package.
 */
public final class WelleNiaFragmentMembersInjector implements MembersInjector<WelleNiaFragment> {
  public static void injectPresenter(WelleNiaFragment instance, WelleNiaPresenter2<WelleNiaView> presenter) {
    instance.presenter8 = presenter;
  }
}
