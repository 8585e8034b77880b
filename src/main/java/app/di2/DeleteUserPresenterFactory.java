package app.di2;

import co.classplus.app.ui.tutor.deleteuser.DeleteUserScreen;
import deleteuser.DeleteUserPresenter;
import deleteuser.DeleteUserView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Factory binding DeleteUserScreen to the DeleteUserPresenter contract through ActivityModule.
 */
public final class DeleteUserPresenterFactory implements Provider {
  public final ActivityModule component;

  public final Provider<DeleteUserScreen<DeleteUserView>> providerProvider;

  public DeleteUserPresenterFactory(ActivityModule component,
      Provider<DeleteUserScreen<DeleteUserView>> provider) {
    this.component = component;
    this.providerProvider = provider;
  }

  @Override
  public DeleteUserPresenter<DeleteUserView> get() {
    // A fresh lookup on providerProvider happens each call; caching, if any, lives in that
    // provider.
    return provideWrapped(component, providerProvider.get());
  }

  public static DeleteUserPresenterFactory create(ActivityModule component,
      Provider<DeleteUserScreen<DeleteUserView>> provider) {
    return new DeleteUserPresenterFactory(component, provider);
  }

  /**
   * Static entry point; the result of bindDeleteUserPresenter passes through checkNotNullFromProvides.
   */
  public static DeleteUserPresenter<DeleteUserView> provideWrapped(ActivityModule instance,
      DeleteUserScreen<DeleteUserView> provider) {
    return Preconditions.checkNotNullFromProvides(instance.bindDeleteUserPresenter(provider));
  }
}
