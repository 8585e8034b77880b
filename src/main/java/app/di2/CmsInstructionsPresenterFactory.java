/*
 * Resolves an InstructionsView by fetching an InstructionsPresenter from the injected provider and
 * passing it to the ActivityModule's bindInstructionsPresenter method. The constructor and create
 * only store the two collaborators, so the upstream provider is first touched when get() runs.
 */
package app.di2;

import app.di.instructions.InstructionsCallbackView;
import app.di.instructions.InstructionsView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CmsInstructionsPresenterFactory implements Provider<InstructionsView<InstructionsCallbackView>> {
   public final ActivityModule component;
   /**
    * Upstream source of presenters, queried once per get() call.
    */
   public final Provider<co.classplus.app.ui.student.cms.instructions.InstructionsPresenter<app.di.instructions.InstructionsCallbackView>> provider;

   public CmsInstructionsPresenterFactory(ActivityModule component, Provider<co.classplus.app.ui.student.cms.instructions.InstructionsPresenter<app.di.instructions.InstructionsCallbackView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static CmsInstructionsPresenterFactory create(ActivityModule module, Provider<co.classplus.app.ui.student.cms.instructions.InstructionsPresenter<app.di.instructions.InstructionsCallbackView>> provider) {
      return new CmsInstructionsPresenterFactory(module, provider);
   }

   /**
    * Static, so the binding can be applied without building a factory; a null from the module
    * raises NullPointerException.
    */
   public static InstructionsView<InstructionsCallbackView> provideCmsInstructionsPresenter(ActivityModule module, co.classplus.app.ui.student.cms.instructions.InstructionsPresenter<app.di.instructions.InstructionsCallbackView> presenter) {
      return Preconditions.checkNotNull(module.bindInstructionsPresenter(presenter));
   }

   @Override
   public InstructionsView<InstructionsCallbackView> get() {
      // Nothing is memoized: repeated calls repeat both the provider lookup and the module call.
      return provideCmsInstructionsPresenter(this.component, this.provider.get());
   }
}
