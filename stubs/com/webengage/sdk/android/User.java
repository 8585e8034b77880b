// Stand-in for the WebEngage Android SDK's user profile (com.webengage.sdk.android.User), which no
// reachable registry serves. It keeps the attributes the app sets, so a test can read them.
package com.webengage.sdk.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class User {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, Double value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, Integer value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, Boolean value) {
        attributes.put(key, value);
    }

    /** The attributes set so far. */
    public synchronized Map<String, Object> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }
}
