/*
 * Stores the given presenter in the activity's photoAttachments field, replacing any earlier
 * value; it sets no other field.
 */
package chatcontacts;

import co.classplus.app.ui.common.chat.contacts.ChatContactsActivity;

public final class ChatContactsActivityInjector {
  public static void injectPresenter(ChatContactsActivity instance,
      ChatContactsMvpPresenter<ChatContactsView> presenter) {
    instance.photoAttachments = presenter;
  }
}
