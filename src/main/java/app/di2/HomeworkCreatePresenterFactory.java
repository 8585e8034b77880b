/*
 * Resolves an AddHomeworkView by obtaining an AddHomeworkPresenter from the upstream provider and
 * handing it to the ActivityModule's bindHomeworkCreatePresenter method. Construction only stores
 * the module and the provider, so this class requests no presenter until get() is first called.
 */
package app.di2;

import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkPresenter;
import app.injector.addhomework.AppSharingView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkCreatePresenterFactory implements Provider<app.injector.addhomework.AddHomeworkView<app.injector.addhomework.AppSharingView>> {
   public final ActivityModule component;
   public final Provider<AddHomeworkPresenter<AppSharingView>> provider;

   public HomeworkCreatePresenterFactory(ActivityModule component, Provider<AddHomeworkPresenter<AppSharingView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static HomeworkCreatePresenterFactory create(ActivityModule module, Provider<AddHomeworkPresenter<AppSharingView>> provider) {
      return new HomeworkCreatePresenterFactory(module, provider);
   }

   /**
    * Static, so the binding can run without a factory; a null return triggers
    * NullPointerException.
    */
   public static app.injector.addhomework.AddHomeworkView<app.injector.addhomework.AppSharingView> provideHomeworkCreatePresenter(ActivityModule module, AddHomeworkPresenter<AppSharingView> presenter) {
      return Preconditions.checkNotNull(module.bindHomeworkCreatePresenter(presenter));
   }

   @Override
   public app.injector.addhomework.AddHomeworkView<app.injector.addhomework.AppSharingView> get() {
      // Fetches and then binds on every call; results are not retained.
      return provideHomeworkCreatePresenter(this.component, this.provider.get());
   }
}
