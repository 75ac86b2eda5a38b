/*
 * Reads one app's user properties on the worker. call copies the stored values into a new list
 * that the caller can iterate after the worker moves on; an unknown app id gives an empty list.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** The app's stored user properties. */
public final class UserPropertiesQuery implements Callable<List<StoredUserProperty>> {
    public final MeasurementServiceImpl service;
    public final String appId;

    public UserPropertiesQuery(MeasurementServiceImpl service, String appId) {
        this.service = service;
        this.appId = appId;
    }

    @Override
    public List<StoredUserProperty> call() {
        return new ArrayList<>(service.storage().userProperties.getOrDefault(appId, Collections.emptyMap()).values());
    }
}
