package app.di;

import android.app.Application;

import api.remote.RemoteApiService;
import app.chat.listeners.SocketManager;
import app.config.EnvironmentManager;
import app.data.DelegatingApiService;
import app.di2.AppModule;
import app.offline.events.OfflineDownloadSocketManager;
import app.prefs.LocalApiService;
import app.util.PhoneNumberValidator;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.storage.FileStore;
import poster.CoachMarkHelper;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-level graph, built once by the Application from {@link AppModule}. Each
 * {@link AppComponent} takes it as its dependency and sees only the provision methods below: the
 * process-wide singletons, built here with the application as their Context.
 */
@Singleton
@Component(modules = AppModule.class)
public interface ApplicationComponent {
    void inject(ClassplusApplication application);

    /**
     * Dependent components see only these provision methods: a singleton that AppModule provides
     * but that is missing here cannot be injected in an AppComponent or ServiceComponent graph.
     */
    Application application();

    DelegatingApiService dataManager();

    RemoteApiService apiService();

    LocalApiService preferences();

    FileStore fileStore();

    ContentHelper contentHelper();

    PhoneNumberValidator phoneNumberValidator();

    CoachMarkHelper coachMarkHelper();

    EnvironmentManager environmentManager();

    SocketManager socketManager();

    OfflineDownloadSocketManager offlineDownloadSocketManager();
}
