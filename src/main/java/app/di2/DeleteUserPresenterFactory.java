/*
 * Turns a deleteuser DeleteUserPresenter from the injected provider into the
 * deleteuser.DeleteUserMvpPresenter<DeleteUserView> binding via
 * ActivityModule.bindDeleteUserPresenter, and checks that the outcome is non-null before returning
 * it. State is limited to the module and provider passed at construction.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DeleteUserPresenterFactory implements Provider {
  public final ActivityModule component;

  /**
   * Provider of the concrete presenter; it is asked once per get() and never at construction.
   */
  public final Provider<co.classplus.app.ui.tutor.deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>> providerProvider;

  public DeleteUserPresenterFactory(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  /**
   * Provider is implemented raw, so this covariant return type is legal.
   */
  @Override
  public deleteuser.DeleteUserMvpPresenter<deleteuser.DeleteUserView> get() {
    return provideWrapped(component, providerProvider.get());
  }

  public static DeleteUserPresenterFactory create(ActivityModule component,
      Provider<co.classplus.app.ui.tutor.deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView>> provider) {
    return new DeleteUserPresenterFactory(component, provider);
  }

  /**
   * Static entry point; the result of bindDeleteUserPresenter passes through checkNotNullFromProvides.
   */
  public static deleteuser.DeleteUserMvpPresenter<deleteuser.DeleteUserView> provideWrapped(ActivityModule instance,
      co.classplus.app.ui.tutor.deleteuser.DeleteUserPresenter<deleteuser.DeleteUserView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindDeleteUserPresenter(provider));
  }
}
