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
    private static ClassplusApplication instance;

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
