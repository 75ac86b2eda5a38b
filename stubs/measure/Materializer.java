// Stand-in for Compose's modifier materializer: gives the current node the modifier's size.
package measure;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import node.UiNode;
import runtime.NodeUpdater;
import runtime.UiComposer;
import ui.UiModifier;

public final class Materializer {

    public static Function3<NodeUpdater<UiNode>, UiComposer, Integer, Unit> of(UiModifier modifier) {
        return (updater, composer, changed) -> {
            composer.nodes.peek().setLayoutParams(new LinearLayout.LayoutParams(modifier.width, modifier.height));
            return Unit.INSTANCE;
        };
    }
}
