/*
 * Pairs a required non-null Clock with a mutable timestamp that starts at zero until callers set
 * it.
 */
package app.analytics;

import app.time.Clock;

import java.util.Objects;

public final class TimestampHolder {
    public final Clock clock;
    public long timestamp;

    public TimestampHolder(Clock clock) {
        Objects.requireNonNull(clock, "null reference");
        this.clock = clock;
    }
}
