// Stand-in for Compose Material's Text: adds a TextView with the text to the current node.
package material;

import android.widget.TextView;

import runtime.UiComposer;

public final class Texts {

    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, Object align, long lineHeight, int overflow,
            boolean softWrap, int maxLines, Object onLayout, Object style, UiComposer composer, int changed,
            int changed1, int defaults) {
        // Styling arguments are ignored, unlike Compose.
        TextView view = new TextView(composer.root.getContext());
        view.setText(text);
        composer.nodes.peek().addView(view);
    }
}
