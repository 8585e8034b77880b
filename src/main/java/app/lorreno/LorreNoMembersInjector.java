package app.lorreno;

import co.classplus.app.ui.tutor.batchdetails.homework.lorreno.LorreNoActivity;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

/**
 * Two fields are set separately; the activity's dataManager and presenter are filled
 * independently.
 */
public final class LorreNoMembersInjector implements MembersInjector<LorreNoActivity> {
  @Override
  public void injectMembers(LorreNoActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectDataManager(LorreNoActivity lorreNoActivity,
      DelegatingApiService delegatingApiService) {
    lorreNoActivity.dataManager = delegatingApiService;
  }

  /**
   * The presenter type is bound to LorreNoListView as its view.
   */
  public static void injectPresenter(LorreNoActivity lorreNoActivity,
      LorreNoMvpView<LorreNoListView> lorreNoMvpView) {
    lorreNoActivity.presenter = lorreNoMvpView;
  }
}
