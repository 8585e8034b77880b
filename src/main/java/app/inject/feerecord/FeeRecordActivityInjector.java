/*
 * Gives a FeeRecordActivity its fee record contract: injectActivity assigns the given
 * FeeRecordView directly to the activity's feeRecordView field, overwriting whatever it held
 * before.
 */
package app.inject.feerecord;

import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;

import dagger.MembersInjector;

public final class FeeRecordActivityInjector implements MembersInjector<FeeRecordActivity> {
  @Override
  public void injectMembers(FeeRecordActivity instance) {
    // Members are set through the static inject methods.
  }


  public static void injectActivity(FeeRecordActivity instance, FeeRecordView<FeeRecordBaseView> view) {
    instance.feeRecordView = view;
  }
}
