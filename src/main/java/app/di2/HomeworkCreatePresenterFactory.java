package app.di2;

import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.HomeworkCreatePresenter;
import homeworkcreate.HomeworkCreateContract;
import homeworkcreate.HomeworkCreateView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the HomeworkCreateContract binding from the homework create presenter. The module
 * decides what instance is returned; this factory only forwards the presenter and checks the
 * result.
 */
public final class HomeworkCreatePresenterFactory implements Provider<HomeworkCreateContract<HomeworkCreateView>> {
   public final ActivityModule component;
   public final Provider<HomeworkCreatePresenter<HomeworkCreateView>> provider;

   public HomeworkCreatePresenterFactory(ActivityModule component, Provider<HomeworkCreatePresenter<HomeworkCreateView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static HomeworkCreatePresenterFactory create(ActivityModule module, Provider<HomeworkCreatePresenter<HomeworkCreateView>> provider) {
      return new HomeworkCreatePresenterFactory(module, provider);
   }

   public static HomeworkCreateContract<HomeworkCreateView> provideHomeworkCreatePresenter(ActivityModule module, HomeworkCreatePresenter<HomeworkCreateView> presenter) {
      // Fails fast on a null from the module so the contract type is never injected as null.
      return Preconditions.checkNotNull(module.bindHomeworkCreatePresenter(presenter));
   }

   @Override
   public HomeworkCreateContract<HomeworkCreateView> get() {
      // Resolves the presenter on demand from the provider on every call.
      return provideHomeworkCreatePresenter(this.component, this.provider.get());
   }
}
