/*
 * Dagger members injector that stores a presenter provider; injectMembers fetches one presenter
 * from it and assigns it to the fragment's presenter field through the static injectPresenter.
 */
package app.injector.edittestmarks;

import co.classplus.app.ui.tutor.testdetails.editmarks.EditTestMarksFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditTestMarksFragment_MembersInjector implements MembersInjector<EditTestMarksFragment> {
  private final Provider<EditTestMarksView<TestStatsView>> presenterProvider;

  public EditTestMarksFragment_MembersInjector(Provider<EditTestMarksView<TestStatsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditTestMarksFragment instance) {
    // The provider is asked again on every call, so whether fragments share a presenter is decided
    // by its binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditTestMarksFragment instance, EditTestMarksView<TestStatsView> presenter) {
    instance.presenter = presenter;
  }
}
