// Stand-in for the WebEngage Android SDK's entry point (com.webengage.sdk.android.WebEngage),
// which no reachable registry serves. It hands out one Analytics and one User object, which only
// record what the app gives them, so a test can read it; nothing is sent anywhere.
package com.webengage.sdk.android;

public class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();
    private final User user = new User();

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }
}
