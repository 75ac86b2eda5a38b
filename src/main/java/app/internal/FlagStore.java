/*
 * A shared singleton whose value getters read ConfigFlags.longFlag. get returns the same instance,
 * so callers can chain from INSTANCE.
 */
package app.internal;

import app.analytics.ConfigFlags;

/** The current values of the config flags. */
public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public FlagStore get() {
        return this;
    }

    public long intFlagValue() {
        return ConfigFlags.longFlag.get();
    }

    public long longFlagValue() {
        return ConfigFlags.longFlag.get();
    }
}
