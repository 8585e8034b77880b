/*
 * Dagger members injector for PermissionFragment; injectMembers sets nothing, and only the static
 * injectPresenter assigns the presenter field.
 */
package app.mvp;

import dagger.MembersInjector;

public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {

  @Override
  public void injectMembers(PermissionFragment instance) {
    // Members are set through injectPresenter.
  }

  public static void injectPresenter(PermissionFragment instance, ViewModelFactory presenter) {
    instance.presenter = presenter;
  }
}
