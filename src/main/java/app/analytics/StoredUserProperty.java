/*
 * Immutable record of one user property. Storage keys it by app id and then by name, and
 * UserProperty copies its name, origin and value for callers.
 */
package app.analytics;

/** A user property as Storage keeps it. */
public final class StoredUserProperty {
    public final String appId;
    public final String origin;
    public final String name;
    public final Object value;

    public StoredUserProperty(String appId, String origin, String name, Object value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }
}
