/*
 * Dagger members injector for StudentHomeworkDetailActivity. injectDetailHelper sets the
 * detailHelper field to a DelegatingApiService, and injectPresenter sets presenter to a
 * HomeworkAttachmentView<HomeworkDetailView>. injectMembers assigns neither field itself.
 */
package app.inject.homework;

import co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

public final class StudentHomeworkDetailActivityInjector implements MembersInjector<StudentHomeworkDetailActivity>{
  @Override
  public void injectMembers(StudentHomeworkDetailActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectDetailHelper(StudentHomeworkDetailActivity instance, DelegatingApiService DetailHelper){
    instance.detailHelper = DetailHelper;
  }

  public static void injectPresenter(StudentHomeworkDetailActivity instance, HomeworkAttachmentView<HomeworkDetailView> Presenter){
    instance.presenter = Presenter;
  }
}
