/*
 * Sets a LoggedInView presenter on CMSWebviewActivity; injectMembers is empty, so only
 * injectPresenter writes the field.
 */
package app.presenter;

import co.classplus.app.ui.student.cms.web.CMSWebviewActivity;

import dagger.MembersInjector;

public final class CMSWebviewActivity_MembersInjector implements MembersInjector<CMSWebviewActivity> {
  @Override
  public void injectMembers(CMSWebviewActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(CMSWebviewActivity instance, LoggedInView<Object> presenter) {
    // The presenter is kept in markPerQuestion.
    instance.markPerQuestion = presenter;
  }
}
