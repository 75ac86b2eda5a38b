// Stand-in for Compose Material's Divider: a thin grey line across the current node.
package material;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import runtime.UiComposer;

public final class Dividers {

    public static void divider(Object modifier, long color, float thickness, UiComposer composer, int changed, int defaults) {
        View line = new View(composer.root.getContext());
        // Ignores color and thickness, unlike Compose.
        line.setBackgroundColor(Color.GRAY);
        composer.nodes.peek().addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
    }
}
