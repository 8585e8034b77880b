/*
 * Assigns a ChatComponent to the chatComponent field of a SendChatMessageService through the
 * static injectService method, which writes the field from another package and so relies on it
 * being public.
 */
package app.chat.listeners;

import co.classplus.app.ui.common.chat.SendChatMessageService;

import dagger.MembersInjector;

public final class ChatServiceMembersInjector implements MembersInjector<SendChatMessageService> {
  @Override
  public void injectMembers(SendChatMessageService instance) {
    // Members are set through the static inject methods.
  }

  public static void injectService(SendChatMessageService instance, ChatComponent service) {
    instance.chatComponent = service;
  }
}
