// Stand-in for Compose's platform composition locals: density, layout direction and view configuration.
package androidx.compose.ui.platform;

import metrics.Direction;
import metrics.ScreenDensity;
import runtime.LocalKey;

public final class CompositionLocals {

    public static final LocalKey<ScreenDensity> LocalDensity = new LocalKey<>(new ScreenDensity());
    public static final LocalKey<Direction> LocalLayoutDirection = new LocalKey<>(new Direction());
    public static final LocalKey<ViewConfiguration> LocalViewConfiguration = new LocalKey<>(new ViewConfiguration());
}
