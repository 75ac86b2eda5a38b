// Stand-in for Compose's platform composition locals: density (e_4), layout direction (k_3) and
// view configuration (o_3).
package androidx.compose.ui.platform;

import metrics.Direction;
import metrics.ScreenDensity;
import runtime.LocalKey;

public final class l0_2 {

    public static final LocalKey<ScreenDensity> e_4 = new LocalKey<>(new ScreenDensity());
    public static final LocalKey<Direction> k_3 = new LocalKey<>(new Direction());
    public static final LocalKey<s1_2> o_3 = new LocalKey<>(new s1_2());
}
