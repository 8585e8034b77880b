/*
 * Dagger members injector for EditHomeworkActivity. Each of its two static methods writes one
 * field: injectHelper sets helper to a DelegatingApiService, and injectPresenter sets presenter.
 * injectMembers sets neither field.
 */
package app.inject.editHomework;

import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

public final class EditHomeworkActivityInjector implements MembersInjector<EditHomeworkActivity>{
  @Override
  public void injectMembers(EditHomeworkActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectHelper(EditHomeworkActivity instance, DelegatingApiService Helper){
    instance.helper = Helper;
  }

  public static void injectPresenter(EditHomeworkActivity instance, EditHomeworkView<AssignmentDetailView> Presenter){
    instance.presenter = Presenter;
  }
}
