package app.storage;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics.AppInfo;
import app.analytics.ConditionalProperty;
import app.analytics.QueuedEvent;
import app.analytics.StoredUserProperty;

/** The hub's data, kept in memory: events pending upload, user and conditional properties, known apps. */
public final class Storage {
    /**
     * The lists are synchronized wrappers. Single calls are atomic, but iterating one needs a lock
     * on the list itself.
     */
    public final List<QueuedEvent> pending = Collections.synchronizedList(new ArrayList<>());
    /**
     * The maps are concurrent and throw on null keys and values. Values are keyed by app id.
     */
    public final Map<String, Map<String, StoredUserProperty>> userProperties = new ConcurrentHashMap<>();
    public final List<ConditionalProperty> conditionalProperties = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, AppInfo> apps = new ConcurrentHashMap<>();
    public final Map<String, Bundle> defaultParams = new ConcurrentHashMap<>();
    public final Map<String, String> instanceIds = new ConcurrentHashMap<>();
    /** The current screen: time, name, class and app. */
    public Object[] screen;
}
