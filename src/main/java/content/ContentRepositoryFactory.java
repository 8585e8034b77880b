/*
 * Builds ContentRepository instances for dependency injection. get() reads the context provider on
 * each call and passes the context to newInstance, which constructs a new repository and so opens
 * a new database builder.
 */
package content;

import android.content.Context;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Provider<ContentRepository> {
  public final Provider<Context> contextProvider;

  public ContentRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentRepository get() {
    return newInstance(contextProvider.get());
  }

  public static ContentRepositoryFactory create(Provider<Context> contextProvider) {
    return new ContentRepositoryFactory(contextProvider);
  }

  public static ContentRepository newInstance(Context applicationContext) {
    return new ContentRepository(applicationContext);
  }
}
