package app.mvp;

import dagger.MembersInjector;

/**
 * Sets the injected bottom sheet dialog's vmFactory from a PresenterProvider.
 */
public final class FragmentMembersInjector implements MembersInjector<InjectedBottomSheetDialog> {
  public static void injectPresenter(InjectedBottomSheetDialog instance, PresenterProvider presenter) {
    instance.vmFactory = presenter;
  }
}
