// Stand-in for Compose Material's Button: a clickable row holding its content.
package material;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import layout.RowReceiver;
import node.UiNode;
import runtime.UiComposer;

public final class Buttons {

    public static void button(Runnable onClick, Function3<RowReceiver, UiComposer, Integer, Unit> content, UiComposer composer) {
        UiNode row = new UiNode(composer.root.getContext());
        // Unlike Material's Button, which takes its colors from the theme, this stub always uses
        // fixed blue.
        row.setBackgroundColor(Color.rgb(144, 202, 249));
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(view -> onClick.run());
        composer.nodes.peek().addView(row);
        composer.nodes.push(row);
        content.invoke(new RowReceiver(), composer, 0);
        composer.nodes.pop();
    }
}
