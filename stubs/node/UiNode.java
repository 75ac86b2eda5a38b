// Stand-in for Compose's LayoutNode: a LinearLayout, a row or a column as its Policy says.
package node;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import measure.Policy;
import metrics.Direction;
import metrics.ScreenDensity;
import runtime.UiComposer;

public class UiNode extends LinearLayout {

    public UiNode(Context context) {
        super(context);
    }

    public static final class Setters {

        public static final Function0<UiNode> factory = () -> new UiNode(UiComposer.composing.root.getContext());
        public static final Function2<UiNode, Policy, Unit> setPolicy = (node, policy) -> {
            node.setOrientation(policy.orientation);
            return Unit.INSTANCE;
        };
        /**
         * Unlike Compose's LayoutNode setters, these three ignore their values, so density,
         * direction and view configuration never reach the node.
         */
        public static final Function2<UiNode, ScreenDensity, Unit> setDensity = (node, density) -> Unit.INSTANCE;
        public static final Function2<UiNode, Direction, Unit> setDirection = (node, direction) -> Unit.INSTANCE;
        public static final Function2<UiNode, ViewConfiguration, Unit> setViewConfig = (node, configuration) -> Unit.INSTANCE;
    }
}
