// Stand-in for Compose's Modifier: the layout size that a node takes.
package ui;

import android.view.ViewGroup;

public class UiModifier {

    public final int width, height;

    public UiModifier(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static final class Empty extends UiModifier {

        public static final Empty INSTANCE = new Empty();

        Empty() {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
