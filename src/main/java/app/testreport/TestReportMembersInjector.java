/*
 * Sets TestReportActivity's presenter. injectMembers does nothing, so the field is filled only
 * when injectSession passes a TestReportView whose view type is fixed to Object.
 */
package app.testreport;

import co.classplus.app.ui.student.cms.report.TestReportActivity;

import dagger.MembersInjector;

public final class TestReportMembersInjector implements MembersInjector<TestReportActivity> {
  @Override
  public void injectMembers(TestReportActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectSession(TestReportActivity testReportActivity, TestReportView<Object> testReportView) {
    testReportActivity.presenter = testReportView;
  }
}
