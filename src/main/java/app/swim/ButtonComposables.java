/*
 * Holds the composable lambdas for the New Game and Exit button contents as static fields. Each
 * takes a RowReceiver scope, a composer and change flags, and each is wrapped once at class load
 * with its own fixed key through Composables.composableLambda.
 */
package app.swim;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import layout.RowReceiver;

import runtime.Composables;
import runtime.UiComposer;

public final class ButtonComposables {

    public static final ButtonComposables INSTANCE = new ButtonComposables();

    public static Function3<RowReceiver, UiComposer, Integer, Unit> newGameButtonContent =
            (Function3<RowReceiver, UiComposer, Integer, Unit>) Composables.composableLambda(-985533312, false, NewGameButtonLambda.INSTANCE);
    public static Function3<RowReceiver, UiComposer, Integer, Unit> exitButtonContent =
            (Function3<RowReceiver, UiComposer, Integer, Unit>) Composables.composableLambda(-985532526, false, ExitButtonLambda.INSTANCE);

}
