/*
 * Sets up the process. onCreate stores this instance and the application context in statics,
 * starts Firebase, builds the Dagger application graph and injects the @Inject fields, so those
 * fields and getApplicationComponent are null until onCreate has run. Session-wide values live in
 * mutable statics that SessionManager.reset clears. ExoPlayer's download manager and the offline
 * download tracker are built lazily under the instance lock. The tracker needs the application
 * graph, so it can only be made after onCreate.
 */
package co.classplus.app;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: holds the process-wide context that the rest of the code reads
 * through its statics.
 */
public class ClassplusApplication extends Application {

    /**
     * onCreate assigns the application context here and to appContext; both stay null until then.
     */
    public static Context context;
    public static Context appContext;
    public static ClassplusApplication instance;
    /** The analytics backend's session token (WebEngageCentralizedEvents fetches it). */
    public static String sessionToken;
    /** Whether the home screen fetched this session's token from the server. */
    public static boolean isSessionTokenFetched;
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

    /** False while a device-integrity check is running, so only one runs at a time (SafetyNetUtil). */
    public static boolean safetyNetCheckAllowed = true;
    /** The last device-integrity settings the server sent; a later check reuses them. */
    public co.classplus.app.data.model.dynamiccards.safetynet.SafetyNetConfigModel safetyNetResponse;

    /**
     * Identifies this build of the app to the device-integrity check: the SHA-256, in Base64, of
     * the package name and the first signing certificate (the name alone when there is none).
     */
    public static String getPackageHashcode() {
        // Any failure, including a context that is not set yet or a package lookup that throws,
        // makes the method return null.
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            digest.update(context.getPackageName().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            @SuppressWarnings("deprecation")
            android.content.pm.Signature[] signatures = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is hashed, after the UTF-8 bytes of the package name, so
            // the same package signed with a different first certificate gives a different value.
            if (signatures != null && signatures.length > 0) digest.update(signatures[0].toByteArray());
            // A SHA-256 digest is 32 bytes, which Base64 turns into 44 characters; NO_WRAP keeps
            // them on one line.
            return android.util.Base64.encodeToString(digest.digest(), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Holds no state of its own; it only resets the class's statics.
     */
    private final SessionManager sessionManager = new SessionManager();

    /** The session values this process keeps in statics; RestartViewModel resets them on restart. */
    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Forgets the session values kept in the Application's statics. */
    public static final class SessionManager {
        /**
         * Only these four statics change; isSessionTokenFetched, the other static flags and the
         * instance fields keep their values.
         */
        public void reset() {
            sessionToken = null;
            lastWEAnalyticsAction = "";
            retryCount = 0;
            safetyNetCheckAllowed = true;
        }
    }

    /** The chat socket; injected with the application's graph (ClassplusApplicationInjector). */
    @javax.inject.Inject
    public app.chat.listeners.SocketManager firebaseHelper;
    /** The rest of what the application's graph injects (ClassplusApplicationInjector). */
    @javax.inject.Inject
    public app.config.EnvironmentManager preferencesManager;
    @javax.inject.Inject
    public app.offline.events.OfflineDownloadSocketManager crashReporter;
    @javax.inject.Inject
    public schedulers.SchedulerProvider schedulerProvider;

    /**
     * Assigned once in onCreate; getDownloadTracker dereferences it, so a call before then fails.
     */
    private app.di.ApplicationComponent applicationComponent;

    /** The app-level graph, built once in onCreate; each screen's graph depends on it. */
    public app.di.ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public app.chat.listeners.SocketManager getSocketManager() {
        return firebaseHelper;
    }

    /**
     * Created with the Application, before onCreate, so getRxBus and getSocketEventBus always
     * return this same bus.
     */
    private final co.classplus.app.data.model.chatV2.events.SocketEventRxBus rxBus =
            new co.classplus.app.data.model.chatV2.events.SocketEventRxBus();

    /** The app-wide event bus: chat socket events and the app's own events. */
    public co.classplus.app.data.model.chatV2.events.SocketEventRxBus getRxBus() {
        return rxBus;
    }

    public co.classplus.app.data.model.chatV2.events.SocketEventRxBus getSocketEventBus() {
        return rxBus;
    }

    private com.google.android.exoplayer2.offline.DownloadManager downloadManager;
    private co.classplus.app.ui.common.offline.manager.OfflineDownloadManager downloadTracker;

    /** ExoPlayer's offline downloads (cache under files/downloads), made on first use. */
    public synchronized com.google.android.exoplayer2.offline.DownloadManager getDownloadManager() {
        // synchronized on the Application, so concurrent first calls build one manager. ExoPlayer
        // allows only one SimpleCache per folder at a time, so a second one on the same folder
        // must not be made.
        if (downloadManager == null) {
            com.google.android.exoplayer2.database.ExoDatabaseProvider db =
                    new com.google.android.exoplayer2.database.ExoDatabaseProvider(this);
            // The database provider is shared by the manager and the cache. NoOpCacheEvictor never
            // evicts, so downloaded media stays until it is removed.
            downloadManager = new com.google.android.exoplayer2.offline.DownloadManager(this, db,
                    new com.google.android.exoplayer2.upstream.cache.SimpleCache(new java.io.File(getFilesDir(), "downloads"),
                            new com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor(), db),
                    new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory());
        }
        return downloadManager;
    }

    /** The app's own offline downloads, kept in the content store. */
    public synchronized co.classplus.app.ui.common.offline.manager.OfflineDownloadManager getDownloadTracker() {
        if (downloadTracker == null) {
            // Needs applicationComponent, so this works only after onCreate has built it.
            downloadTracker = new co.classplus.app.ui.common.offline.manager.OfflineDownloadManager(
                    applicationComponent.contentHelper());
        }
        return downloadTracker;
    }

    /**
     * Starts at -1 until a download sets it.
     */
    private int securedDownloads = -1;
    private int downloadMode;

    /** Whether the next offline download is kept encrypted (1), as the content item says. */
    public void setSecuredDownloads(int securedDownloads) {
        this.securedDownloads = securedDownloads;
    }

    public int getSecuredDownloads() {
        return securedDownloads;
    }

    /** Which screen starts the next offline download (2: course content). */
    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    /** ExoPlayer's renderers for the offline download helper; with extensions when asked and present. */
    public com.google.android.exoplayer2.RenderersFactory getRenderersFactory(boolean preferExtensionRenderer) {
        // false gives EXTENSION_RENDERER_MODE_ON, which uses extension renderers after the
        // built-in ones; true gives PREFER, which tries them first.
        return new com.google.android.exoplayer2.DefaultRenderersFactory(this).setExtensionRendererMode(
                preferExtensionRenderer ? com.google.android.exoplayer2.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : com.google.android.exoplayer2.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    public static ClassplusApplication getInstance() {
        return instance;
    }

    /** The device's Android id, which the server keys the user's devices by. */
    public static String getAndroidId() {
        // Reads through the static context, so it depends on onCreate having run.
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the graph is built, so objects created during injection can already reach the
        // instance and the context.
        instance = this;
        context = getApplicationContext();
        appContext = context;
        com.google.firebase.FirebaseApp.initializeApp(this);
        applicationComponent = app.di.DaggerApplicationComponent.builder()
                .appModule(new app.di2.AppModule(this)).build();
        // Fills the @Inject fields declared above; before this line they are null.
        applicationComponent.inject(this);
    }
}
