/*
 * Sets the presenter field of a CreateBroadcastActivity. injectMembers does nothing, so the field
 * is filled only when a caller uses injectPresenter.
 */
package app.broadcast;

import co.classplus.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;

import dagger.MembersInjector;

public final class CreateBroadcastActivityInjector implements MembersInjector<CreateBroadcastActivity> {
  @Override
  public void injectMembers(CreateBroadcastActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(CreateBroadcastActivity instance, BroadcastContract<BroadcastView> presenter) {
    instance.presenter = presenter;
  }
}
