/*
 * Dagger module for the application graph: it hands out the Application it was built with, also
 * typed as Context, and binds interfaces to concrete classes the graph supplies. Methods marked
 * @Singleton give one instance per component; the unmarked ones run on each request. The three
 * String methods differ only by their @Named qualifier, so an injection point must carry the
 * matching name to get a given value.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import api.remote.ApiClientImpl;
import api.remote.RemoteApiService;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.prefs.AppPreferences;
import app.prefs.LocalApiService;
import app.util.PhoneNumberValidator;
import com.google.firebase.messaging.FirebaseMessaging;
import dagger.Module;
import dagger.Provides;
import schedulers.SchedulerProvider;
import schedulers.SchedulerProviderImpl;
import co.classplus.app.data.storage.FileStore;
import filestore.FileStoreImpl;
import javax.inject.Named;
import javax.inject.Singleton;
import co.classplus.app.data.content.ContentHelper;
import content.ContentRepository;
import poster.CoachMarkHelper;

@Module
public class AppModule {
    /**
     * Set once in the constructor and returned by both provideApplication and provideContext, so
     * the two bindings resolve to the same object.
     */
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    public Context provideContext() {
        return application;
    }

    @Provides
    public FirebaseMessaging provideFirebaseMessaging() {
        // Unscoped, but getInstance returns the library's default instance rather than building a
        // new one.
        return FirebaseMessaging.getInstance();
    }

    @Provides
    @Singleton
    public SchedulerProvider provideAnalyticsTracker() {
        return new SchedulerProviderImpl();
    }

    @Provides
    @Singleton
    public RemoteApiService bindRepository(ApiClientImpl repository) {
        return repository;
    }

    /**
     * This method, provideDatabaseName and provideLegacyPrefName all return a String; each is
     * qualified by the name of the parameter that takes it.
     */
    @Provides
    @Named("secondaryPrefsName")
    public String provideDefaultPrefName() {
        return "classplus_pref_app";
    }


    @Provides
    @Singleton
    public ContentHelper bindDatabaseHelper(ContentRepository databaseHelper) {
        return databaseHelper;
    }

    @Provides
    @Singleton
    public DelegatingApiService bindPrefs(InjectedPresenter preferencesHelper) {
        return preferencesHelper;
    }

    @Provides
    @Named("databaseName")
    public String provideDatabaseName() {
        return "classplus_v2.db";
    }


    @Provides
    @Singleton
    public FileStore bindCache(FileStoreImpl cacheManager) {
        return cacheManager;
    }

    /**
     * Builds the one PhoneNumberValidator of the app from the Application.
     */
    @Provides
    @Singleton
    public PhoneNumberValidator bindConfig(Application application) {
        return new PhoneNumberValidator(application);
    }

    @Provides
    @Singleton
    public LocalApiService bindStore(AppPreferences appPreferences) {
        return appPreferences;
    }

    @Provides
    @Singleton
    public CoachMarkHelper provideSession() {
        return new CoachMarkHelper();
    }

    @Provides
    @Named("defaultPrefsName")
    public String provideLegacyPrefName() {
        return "classplus_pref";
    }
}
