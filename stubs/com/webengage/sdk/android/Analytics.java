// Stand-in for the WebEngage Android SDK's event tracker (com.webengage.sdk.android.Analytics),
// which no reachable registry serves. It records each tracked event, name and a copy of its
// attributes, in the order given; nothing is sent anywhere.
package com.webengage.sdk.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Analytics {

    /** One tracked event as the app gave it. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    private final List<Event> tracked = Collections.synchronizedList(new ArrayList<>());

    public void track(String eventName, Map<String, ? extends Object> attributes) {
        Map<String, Object> copy = new LinkedHashMap<>();
        if (attributes != null) copy.putAll(attributes);
        tracked.add(new Event(eventName, copy));
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    /** The events tracked so far, oldest first. */
    public List<Event> getTrackedEvents() {
        synchronized (tracked) {
            return new ArrayList<>(tracked);
        }
    }
}
