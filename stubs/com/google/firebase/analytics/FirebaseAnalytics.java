// Stand-in for Firebase Analytics (not served): keeps the events and settings it is given, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final List<String> events = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();
    public boolean collectionEnabled;
    public long minimumSessionDuration;
    public long sessionTimeoutDuration;
    public String userId;

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
        public static final String CURRENCY = "currency";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setMinimumSessionDuration(long milliseconds) {
        minimumSessionDuration = milliseconds;
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        sessionTimeoutDuration = milliseconds;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void logEvent(String name, Bundle params) {
        // Events are kept only after setAnalyticsCollectionEnabled(true), because collection
        // starts off in this stub, while Firebase collects by default.
        if (collectionEnabled) {
            events.add(name);
            eventParams.add(params);
        }
    }
}
