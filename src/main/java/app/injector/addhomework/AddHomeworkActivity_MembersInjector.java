/*
 * Dagger members injector for AddHomeworkActivity whose fields are assigned only by the two static
 * inject methods, each writing one field straight onto the activity passed in.
 */
package app.injector.addhomework;

import app.data.DelegatingApiService;

import co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;

import dagger.MembersInjector;

public final class AddHomeworkActivity_MembersInjector implements MembersInjector<AddHomeworkActivity> {
  @Override
  public void injectMembers(AddHomeworkActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectApiService(AddHomeworkActivity instance, DelegatingApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * The presenter is held through the AddHomeworkView interface bound to AppSharingView.
   */
  public static void injectPresenter(AddHomeworkActivity instance, AddHomeworkView<AppSharingView> presenter) {
    instance.presenter = presenter;
  }
}
