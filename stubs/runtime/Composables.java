// Stand-in for Compose's lambda wrapper (a composable lambda under its key) and its invalid-applier error.
package runtime;

public final class Composables {

    public static Object composableLambda(int key, boolean tracked, Object block) {
        // Returns block unwrapped, unlike Compose.
        return block;
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }
}
