/*
 * Declares one setting whose value is 0L until one is set.
 */
package app.analytics;

public final class ConfigFlags {
    public static final ConfigFlag<Long> longFlag = new ConfigFlag<>("measurement.long_flag", 0L);
}
