package app.startup;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.robolectric.RuntimeEnvironment;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.mvp.Resource;
import app.prefs.AppPreferences;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import co.classplus.app.data.content.ContentHelper;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The login screens' data layer as the app's graph builds it (preferences, the app's Retrofit
 * client, the view models' shared delegate), pointed at the stand-in server.
 */
final class LoginServerEnv {
    final StandInServer server;
    final Application app;
    final DelegatingApiService dataManager;
    final SchedulerProvider schedulers = new SchedulerProviderImpl();
    final CompositeDisposable disposables = new CompositeDisposable();
    final BaseDelegate base;

    LoginServerEnv() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        dataManager = new InjectedPresenter(app, new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent());
        base = new BaseDelegate(dataManager, schedulers, app, null, disposables);
    }

    /** Login keeps no offline content: any call to the content store fails the test. */
    private static ContentHelper noContent() {
        return (ContentHelper) java.lang.reflect.Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (proxy, method, args) -> {
                    throw new AssertionError("login touched the content store: " + method.getName());
                });
    }

    void close() {
        disposables.clear();
        server.stop();
        System.clearProperty("app.server");
    }

    /** Runs the main looper until the live data holds a finished (not loading) resource. */
    static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Resource<T> value = live.getValue();
            if (value != null && value.getStatus() != ResourceStatus.LOADING) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer reached the screen");
    }

    /** Runs the main looper until the live data holds any value. */
    static <T> T awaitValue(LiveData<T> live) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (live.getValue() != null) return live.getValue();
            Thread.sleep(10);
        }
        throw new AssertionError("no value reached the screen");
    }
}
