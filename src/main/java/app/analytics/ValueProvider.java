/*
 * A source of one value, read on demand through get.
 */
package app.analytics;

public interface ValueProvider {
    Object get();
}
