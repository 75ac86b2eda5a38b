// Stand-in for Compose's CompositionLocal: a key with the value that the composer hands out.
package runtime;

public final class LocalKey<T> {

    public final T value;

    public LocalKey(T value) {
        this.value = value;
    }
}
