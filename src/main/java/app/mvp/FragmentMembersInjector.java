/*
 * Gives an InjectedBottomSheetDialog its ViewModelFactory: the static injectPresenter writes the
 * factory into the dialog's vmFactory field.
 */
package app.mvp;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<InjectedBottomSheetDialog> {
  @Override
  public void injectMembers(InjectedBottomSheetDialog instance) {
    // The factory is set through injectPresenter.
  }

  public static void injectPresenter(InjectedBottomSheetDialog instance, ViewModelFactory presenter) {
    instance.vmFactory = presenter;
  }
}
