/*
 * Dagger members injector for CreateGroupActivity: the static injectPresenter writes the given
 * presenter into the activity's presenter field, and injectMembers assigns nothing itself.
 */
package app.chat.participants;

import co.classplus.app.ui.common.chatV2.createGroup.CreateGroupActivity;

import dagger.MembersInjector;

public final class CreateGroupActivityInjector implements MembersInjector<CreateGroupActivity>{
  @Override
  public void injectMembers(CreateGroupActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPresenter(CreateGroupActivity instance, GroupChatView<GroupInfoView> Presenter){
    instance.presenter = Presenter;
  }
}
