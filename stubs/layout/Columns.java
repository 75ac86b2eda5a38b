// Stand-in for Compose's Column measure policy: lays its children one below another.
package layout;

import android.widget.LinearLayout;

import measure.Policy;
import runtime.UiComposer;
import ui.Alignments;

public final class Columns {

    public static Policy columnPolicy(Arrangements arrangement, Alignments.Horizontal alignment, UiComposer composer, int changed) {
        // Arrangement and alignment are ignored, unlike Compose.
        return new Policy(LinearLayout.VERTICAL);
    }
}
