/*
 * Holds one event waiting in Storage's pending list. Its time is mutable so EventUploader can
 * restamp it, and its params Bundle is never null.
 */
package app.analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** An event waiting in Storage for upload. */
public final class QueuedEvent {
    public final String appId;
    public final String name;
    public final Bundle params;
    public long time;

    public QueuedEvent(String appId, String name, Bundle params, long time) {
        this.appId = appId;
        this.name = name;
        // A null Bundle becomes an empty one, so callers can putAll into params without a null
        // check.
        this.params = params == null ? new Bundle() : params;
        this.time = time;
    }

    /** The plain encoding of an event, shared by encodeEvent and the uploads. */
    public static JSONObject json(String name, Bundle params, String app) {
        try {
            JSONObject values = new JSONObject();
            // Each parameter is converted with JSONObject.wrap; a null params Bundle gives an
            // empty params object.
            if (params != null) for (String key : params.keySet()) values.put(key, JSONObject.wrap(params.get(key)));
            return new JSONObject().put("name", name).put("params", values).put("app", app);
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
