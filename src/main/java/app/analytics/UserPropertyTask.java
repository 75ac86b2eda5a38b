/*
 * Applies one user property write for an app. The app's inner map is made on first use. A value
 * replaces any property of the same name, and a null value deletes it, so this task never stores a
 * null value.
 */
package app.analytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stores the app's user property; one without a value is removed. */
public final class UserPropertyTask implements Runnable {
    public final MeasurementServiceImpl service;
    public final UserProperty property;
    public final AppInfo app;

    public UserPropertyTask(MeasurementServiceImpl service, UserProperty property, AppInfo app) {
        this.service = service;
        this.property = property;
        this.app = app;
    }

    @Override
    public void run() {
        Map<String, StoredUserProperty> properties = service.storage().userProperties.computeIfAbsent(app.appId, id -> new ConcurrentHashMap<>());
        if (property.value == null) properties.remove(property.name);
        else properties.put(property.name, new StoredUserProperty(app.appId, property.origin, property.name, property.value));
    }
}
