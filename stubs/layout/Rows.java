// Stand-in for Compose's Row measure policy: lays its children side by side.
package layout;

import android.widget.LinearLayout;

import measure.Policy;
import runtime.UiComposer;
import ui.Alignments;

public final class Rows {

    public static Policy rowPolicy(Arrangements arrangement, Alignments.Vertical alignment, UiComposer composer, int changed) {
        // Arrangement and alignment are ignored, unlike Compose.
        return new Policy(LinearLayout.HORIZONTAL);
    }
}
