// Stand-in for Compose Material's MaterialTheme: runs its content.
package material;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.UiComposer;

public final class Themes {

    public static void apply(Object colors, Object typography, Object shapes, Function2<UiComposer, Integer, Unit> content,
            UiComposer composer, int changed, int defaults) {
        // Provides no theme values, unlike MaterialTheme.
        content.invoke(composer, 0);
    }
}
