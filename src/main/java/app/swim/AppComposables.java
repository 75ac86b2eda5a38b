/*
 * Holds the two screen-level composable lambdas as static fields. Each is built once at class load
 * by wrapping a singleton lambda through Composables.composableLambda with its own fixed integer
 * key, so all callers share one instance. The wrapper's lambda reads mainContent when it is
 * invoked.
 */
package app.swim;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.Composables;
import runtime.UiComposer;

public final class AppComposables {

    public static final AppComposables INSTANCE = new AppComposables();

    public static Function2<UiComposer, Integer, Unit> mainContent =
            (Function2<UiComposer, Integer, Unit>) Composables.composableLambda(-985531854, false, MainScreenLambda.INSTANCE), wrapperContent =
            (Function2<UiComposer, Integer, Unit>) Composables.composableLambda(-985531890, false, WrapperScreenLambda.INSTANCE);

}
