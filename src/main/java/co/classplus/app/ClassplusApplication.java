package co.classplus.app;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: holds the process-wide context that the rest of the code reads
 * through its statics.
 */
public class ClassplusApplication extends Application {

    public static Context context;
    public static Context appContext;
    public static ClassplusApplication instance;
    /** The analytics backend's session token (WebEngageCentralizedEvents fetches it). */
    public static String sessionToken;
    /** The name of the last analytics event fired, sent with the next one. */
    public static String lastWEAnalyticsAction = "";
    /** Facebook app events are logged only while this is set. */
    public static boolean isFacebookLoggingEnabled;
    /** How many times start-up has retried loading the home screen; a successful load resets it. */
    public static int retryCount;
    /** Builds the Facebook app-events logger; injected with the application's graph. */
    @javax.inject.Inject
    public app.facebook.AnalyticsTracker analyticsTracker;
    /** The app's data manager; injected with the application's graph. */
    @javax.inject.Inject
    public app.data.DelegatingApiService dataManager;

    public static ClassplusApplication getInstance() {
        return instance;
    }

    /** The device's Android id, which the server keys the user's devices by. */
    public static String getAndroidId() {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        appContext = context;
    }
}
