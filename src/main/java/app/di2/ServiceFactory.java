/*
 * Resolves a FileStore lazily: get() obtains a FileStoreImpl from the stored provider and routes
 * it through the AppModule.
 */
package app.di2;

import filestore.FileStoreImpl;
import co.classplus.app.data.storage.FileStore;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level binding: maps a FileStoreImpl to the FileStore type through the module's bindCache
 * method.
 */
public final class ServiceFactory implements Provider<FileStore> {
   public final AppModule component;
   public final Provider<FileStoreImpl> provider;

   public ServiceFactory(AppModule component, Provider<FileStoreImpl> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static ServiceFactory create(AppModule module, Provider<FileStoreImpl> provider) {
      return new ServiceFactory(module, provider);
   }

   public static FileStore provideService(AppModule module, FileStoreImpl cache) {
      // Rejects a null from bindCache with NullPointerException.
      return Preconditions.checkNotNull(module.bindCache(cache));
   }

   @Override
   public FileStore get() {
      // Each call fetches and binds again; this class keeps no instance.
      return provideService(this.component, this.provider.get());
   }
}
