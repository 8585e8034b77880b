/*
 * Sets a SelectStudentsFragment's presenter to a SelectStudentsView bound to StudentListView.
 * create stores the provider, and injectMembers fetches a value on each call and writes it with
 * injectPresenter.
 */
package selectstudents;

import co.classplus.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectStudentsFragmentInjector
    implements MembersInjector<SelectStudentsFragment> {
  @Override
  public void injectMembers(SelectStudentsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Typed as the SelectStudentsView interface rather than a concrete class, so the provider
   * decides which implementation the fragment receives.
   */
  private Provider<SelectStudentsView<StudentListView>> presenterProvider;

  private SelectStudentsFragmentInjector(
      Provider<SelectStudentsView<StudentListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectStudentsFragment> create(
      Provider<SelectStudentsView<StudentListView>> presenterProvider) {
    return new SelectStudentsFragmentInjector(presenterProvider);
  }

  public static void injectPresenter(
	  SelectStudentsFragment instance, SelectStudentsView<StudentListView> presenter) {
    instance.presenter = presenter;
  }
}
