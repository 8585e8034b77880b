/*
 * Provider that creates a new SocketManager from the Context its held provider supplies on every
 * get() call; newInstance does the same for a Context the caller already has.
 */
package app.chat.listeners;

import android.content.Context;

import javax.inject.Provider;

public final class ContextHelperFactory implements Provider {
  public final Provider<Context> contextProvider;

  public ContextHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextHelperFactory create(Provider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
  }

  public static SocketManager newInstance(Context context) {
    return new SocketManager(context);
  }

  @Override
  public SocketManager get() {
    return newInstance(contextProvider.get());
  }
}
