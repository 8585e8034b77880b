package app.inject.feerecord;

import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;

import dagger.MembersInjector;

public final class FeeRecordActivityInjector implements MembersInjector<FeeRecordActivity> {

  /**
   * Puts the presenter into the activity's feeRecordView field.
   */
  public static void injectActivity(FeeRecordActivity instance, FeeRecordView<FeeRecordBaseView> view) {
    instance.feeRecordView = view;
  }
}
