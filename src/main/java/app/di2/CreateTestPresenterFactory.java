/*
 * Yields a CreateTestView by pulling a CreateTestPresenter from the injected provider and binding
 * it through the ActivityModule's bindCreateTestPresenter method. Construction only stores
 * references; all the work happens inside get().
 */
package app.di2;

import co.classplus.app.ui.tutor.createtest.CreateTestPresenter;
import app.di.createtest.CreateTestBaseView;
import app.di.createtest.CreateTestView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateTestPresenterFactory implements Provider<CreateTestView<CreateTestBaseView>> {
   public final ActivityModule component;
   /**
    * Read only inside get(); the constructor never calls it.
    */
   public final Provider<CreateTestPresenter<CreateTestBaseView>> provider;

   public CreateTestPresenterFactory(ActivityModule component, Provider<CreateTestPresenter<CreateTestBaseView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static CreateTestPresenterFactory create(ActivityModule module, Provider<CreateTestPresenter<CreateTestBaseView>> provider) {
      return new CreateTestPresenterFactory(module, provider);
   }

   public static CreateTestView<CreateTestBaseView> provideCreateTestPresenter(ActivityModule module, CreateTestPresenter<CreateTestBaseView> presenter) {
      // A null binding result fails fast with NullPointerException.
      return Preconditions.checkNotNull(module.bindCreateTestPresenter(presenter));
   }

   @Override
   public CreateTestView<CreateTestBaseView> get() {
      // Each call fetches a presenter and binds it anew; nothing is cached.
      return provideCreateTestPresenter(this.component, this.provider.get());
   }
}
