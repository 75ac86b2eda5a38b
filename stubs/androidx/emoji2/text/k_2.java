// Stand-in for Compose's lambda wrapper (w: a composable lambda under its key) and its invalid-applier error (M).
package androidx.emoji2.text;

public final class k_2 {

    public static Object w(int key, boolean tracked, Object block) {
        return block;
    }

    public static void M() {
        throw new IllegalStateException("Invalid applier");
    }
}
