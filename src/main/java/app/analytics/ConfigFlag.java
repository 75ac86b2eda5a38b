package app.analytics;

/** A named setting: its default until a value is set. */
public final class ConfigFlag<T> {
    public final String name;
    public final T defaultValue;
    public volatile T value;

    public ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T get() {
        // A null value falls back to the default, so setting null restores it.
        return value == null ? defaultValue : value;
    }
}
