/*
 * Assigns a HomeworkDetailView typed to HomeworkDetailCallbackView onto a HomeworkDetailActivity's
 * presenter field. It does this through the static injectPresenter, with the caller passing that
 * object in directly.
 */
package app.di.homework;

import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;

import dagger.MembersInjector;

public final class HomeworkDetailMembersInjector implements MembersInjector<HomeworkDetailActivity> {
  @Override
  public void injectMembers(HomeworkDetailActivity instance) {
    // Members are set through the static inject methods.
  }


    public static void injectPresenter(HomeworkDetailActivity homeworkDetailActivity, HomeworkDetailView<HomeworkDetailCallbackView> homeworkDetailView) {
        homeworkDetailActivity.presenter = homeworkDetailView;
    }

}
