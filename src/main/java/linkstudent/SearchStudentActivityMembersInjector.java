/*
 * Dagger MembersInjector for SearchStudentActivity; nothing happens on injectMembers.
 */
package linkstudent;

import co.classplus.app.ui.parent.linkstudent.SearchStudentActivity;

import dagger.MembersInjector;

public final class SearchStudentActivityMembersInjector implements MembersInjector<SearchStudentActivity> {
  @Override
  public void injectMembers(SearchStudentActivity instance) {
    // Members are set through the static inject methods.
  }

  /**
   * Writes the given SearchStudentView directly into the activity's presenter field, replacing any
   * earlier value.
   */
  public static void injectPresenter(SearchStudentActivity instance,
      SearchStudentView<SearchStudentMvpView> presenter) {
    instance.presenter = presenter;
  }
}
