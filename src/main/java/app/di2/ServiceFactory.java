package app.di2;

import filestore.FileCache;
import filestore.FileStore;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level binding: maps a FileCache to the FileStore type through the module's bindCache
 * method.
 */
public final class ServiceFactory implements Provider<FileStore> {
   public final AppModule component;
   public final Provider<FileCache> provider;

   public ServiceFactory(AppModule component, Provider<FileCache> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static ServiceFactory create(AppModule module, Provider<FileCache> provider) {
      return new ServiceFactory(module, provider);
   }

   public static FileStore provideService(AppModule module, FileCache cache) {
      // Null results from the module are rejected at provision time.
      return Preconditions.checkNotNull(module.bindCache(cache));
   }

   @Override
   public FileStore get() {
      // The cache is taken from the provider on each request.
      return provideService(this.component, this.provider.get());
   }
}
