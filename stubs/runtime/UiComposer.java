// Stand-in for the Compose runtime's Composer: composes once, straight into Android views (UiNode
// layouts) under root; groups, skipping and recomposition are not rebuilt.
package runtime;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function0;

import node.UiNode;

public class UiComposer {

    /** The composer at work, whose context new nodes take. */
    public static UiComposer composing;
    public final UiNode root;
    /** The node being filled on top, its parents below. */
    public final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    public final NodeApplier applier = new NodeApplier();

    public UiComposer(Context context) {
        composing = this;
        root = new UiNode(context);
        root.setOrientation(LinearLayout.VERTICAL);
        nodes.push(root);
    }

    /**
     * Never skips, unlike Compose, so every body runs.
     */
    public boolean isSkipping() {
        return false;
    }

    public void skipToEnd() {
    }

    public void startGroup(int key) {
    }

    public void endGroup() {
    }

    public <T> T current(LocalKey<T> key) {
        return key.value;
    }

    public Object getApplier() {
        return applier;
    }

    public void startReusableNode() {
    }

    /**
     * Always true, unlike Compose after first composition.
     */
    public boolean isInserting() {
        return true;
    }

    public <T> void createNode(Function0<T> factory) {
        UiNode node = (UiNode) factory.invoke();
        nodes.peek().addView(node);
        nodes.push(node);
    }

    public void useNode() {
    }

    public void disableReusing() {
    }

    public void enableReusing() {
    }

    public void endNode() {
        nodes.pop();
    }
}
