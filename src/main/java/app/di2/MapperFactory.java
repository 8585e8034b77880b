/*
 * Provides a StudentProgressView parameterized by AssignmentProfileView: get() pulls a
 * TabDataPresenter from the upstream provider and passes it to the ActivityModule's
 * bindStudentProgressPresenter method.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.studentprofile.AssignmentProfileView;
import app.studentprofile.StudentProgressView;
import app.studentprofile.TabDataPresenter;

import javax.inject.Provider;

public final class MapperFactory implements Provider<StudentProgressView<AssignmentProfileView>> {
   public final ActivityModule component;
   /**
    * Queried only inside get(); the constructor does not call it.
    */
   public final Provider<TabDataPresenter<AssignmentProfileView>> provider;

   public MapperFactory(ActivityModule component, Provider<TabDataPresenter<AssignmentProfileView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static MapperFactory create(ActivityModule module, Provider<TabDataPresenter<AssignmentProfileView>> provider) {
      return new MapperFactory(module, provider);
   }

   public static StudentProgressView<AssignmentProfileView> provideMapper(ActivityModule module, TabDataPresenter<AssignmentProfileView> presenter) {
      // A null from the module raises NullPointerException.
      return Preconditions.checkNotNull(module.bindStudentProgressPresenter(presenter));
   }

   @Override
   public StudentProgressView<AssignmentProfileView> get() {
      // Nothing is cached between calls.
      return provideMapper(this.component, this.provider.get());
   }
}
