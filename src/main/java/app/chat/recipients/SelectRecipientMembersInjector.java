/*
 * Sets SelectRecipientActivity's presenter. injectMembers does no work, so the field changes only
 * when injectSession stores the given ChatUsersContract in the activity's presenter field.
 */
package app.chat.recipients;

import co.classplus.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity;

import dagger.MembersInjector;

public final class SelectRecipientMembersInjector implements MembersInjector<SelectRecipientActivity> {
  @Override
  public void injectMembers(SelectRecipientActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectSession(SelectRecipientActivity selectRecipientActivity,
      ChatUsersContract<ChatUsersView> chatUsersContract) {
    selectRecipientActivity.presenter = chatUsersContract;
  }
}
