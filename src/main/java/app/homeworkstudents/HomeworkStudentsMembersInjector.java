/*
 * Fills a HomeworkStudentsActivity's dependencies by writing its dataManager and presenter fields
 * directly from two static methods. Because the activity is in another package, those fields must
 * be public.
 */
package app.homeworkstudents;

import co.classplus.app.ui.tutor.batchdetails.homework.homeworkstudents.HomeworkStudentsActivity;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

/**
 * Two fields are set separately; the activity's dataManager and presenter are filled
 * independently.
 */
public final class HomeworkStudentsMembersInjector implements MembersInjector<HomeworkStudentsActivity> {
  @Override
  public void injectMembers(HomeworkStudentsActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectDataManager(HomeworkStudentsActivity homeworkStudentsActivity,
      DelegatingApiService delegatingApiService) {
    // Assigns the instance as given; a second call replaces the first.
    homeworkStudentsActivity.dataManager = delegatingApiService;
  }

  /**
   * The presenter type is bound to HomeworkStudentsListView as its view.
   */
  public static void injectPresenter(HomeworkStudentsActivity homeworkStudentsActivity,
      HomeworkStudentsMvpView<HomeworkStudentsListView> homeworkStudentsMvpView) {
    homeworkStudentsActivity.presenter = homeworkStudentsMvpView;
  }
}
