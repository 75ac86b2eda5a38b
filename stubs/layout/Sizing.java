// Stand-in for Compose's size modifiers: fill the width (fillMaxWidth) or the whole parent (fillMaxSize).
package layout;

import android.view.ViewGroup;

import ui.UiModifier;

public final class Sizing {

    /**
     * Both ignore fraction, unlike Compose, which fills that share.
     */
    public static UiModifier fillWith(UiModifier modifier, float fraction, int defaults) {
        return new UiModifier(ViewGroup.LayoutParams.MATCH_PARENT, modifier.height);
    }

    public static UiModifier fill(UiModifier modifier, float fraction) {
        return new UiModifier(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
