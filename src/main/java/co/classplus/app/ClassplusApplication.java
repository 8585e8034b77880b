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
    /** Builds the Facebook app-events logger; injected with the application's graph. */
    @javax.inject.Inject
    public app.facebook.AnalyticsTracker fbEventLogHelper;

    public static ClassplusApplication getInstance() {
        return instance;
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
