// Stand-in for Compose's Updater.set: applies a value to the node being composed.
package update;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import node.UiNode;
import runtime.UiComposer;

public final class NodeUpdates {

    public static <V> void set(UiComposer composer, V value, Function2<UiNode, V, Unit> setter) {
        setter.invoke(composer.nodes.peek(), value);
    }
}
