/*
 * Assigns the DelegatingApiService field of SessionPreviewActivity through injectDataManager.
 * injectMembers performs no assignment, so that static method is the only place the field is set
 * here.
 */
package app.injection.activity;

import co.classplus.app.ui.livesession.ui.session.activities.SessionPreviewActivity;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

public final class SessionPreviewMembersInjector implements MembersInjector<SessionPreviewActivity> {
  @Override
  public void injectMembers(SessionPreviewActivity instance) {
    // Members are set through the static inject methods.
  }

    public static void injectDataManager(SessionPreviewActivity sessionPreviewActivity, DelegatingApiService dataManager) {
        sessionPreviewActivity.dataManager = dataManager;
    }
}
