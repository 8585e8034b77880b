/*
 * Resolves a SelectStudentsView by obtaining a SelectStudentsPresenter from the upstream provider
 * and handing it to the ActivityModule's bindSelectStudentsPresenter method. The constructor and
 * create only record the dependencies, and all resolution happens in get().
 */
package app.di2;

import co.classplus.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter;
import dagger.internal.Preconditions;
import selectstudents.SelectStudentsView;
import selectstudents.StudentListView;

import javax.inject.Provider;

public final class SelectStudentsPresenterFactory implements Provider<SelectStudentsView<StudentListView>> {
   public final ActivityModule component;
   public final Provider<SelectStudentsPresenter<StudentListView>> provider;

   public SelectStudentsPresenterFactory(ActivityModule component, Provider<SelectStudentsPresenter<StudentListView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static SelectStudentsPresenterFactory create(ActivityModule module, Provider<SelectStudentsPresenter<StudentListView>> provider) {
      return new SelectStudentsPresenterFactory(module, provider);
   }

   public static SelectStudentsView<StudentListView> provideSelectStudentsPresenter(ActivityModule module, SelectStudentsPresenter<StudentListView> presenter) {
      // Static form of the binding; a null return from the module throws NullPointerException.
      return Preconditions.checkNotNull(module.bindSelectStudentsPresenter(presenter));
   }

   @Override
   public SelectStudentsView<StudentListView> get() {
      // Runs the provider and the module again on every call.
      return provideSelectStudentsPresenter(this.component, this.provider.get());
   }
}
