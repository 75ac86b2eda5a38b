/*
 * Composable body for the Exit button. It draws the text "Exit" through Texts.text, or skips to
 * the end when the flags show no change and the composer allows skipping. One shared INSTANCE is
 * used, and the 3 passed to super is the lambda's arity.
 */
package app.swim;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import layout.RowReceiver;

import material.Texts;

import runtime.UiComposer;

public final class ExitButtonLambda extends Lambda<Unit> implements Function3<RowReceiver, UiComposer, Integer, Unit> {

    public static final ExitButtonLambda INSTANCE = new ExitButtonLambda();

    public ExitButtonLambda() {
        super(3);
    }

    @Override
    public Unit invoke(RowReceiver scope, UiComposer composer, Integer p2) {

        int changed = p2;

        // & binds tighter than ^, so this tests whether changed & 81 equals 16. With changed = 16
        // the expression is 16 ^ 16 = 0 and may skip. With changed = 0 it is 16, so the text is
        // composed.
        if ((changed & 81 ^ 16) == 0 && composer.isSkipping()) {
            composer.skipToEnd();
            return Unit.INSTANCE;
        } else {

            // Only the label is given. The other arguments are nulls, zeros and false, followed by
            // the composer and three integer flags.
            Texts.text(
                    "Exit",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
            );
        }
        return Unit.INSTANCE;
    }
}
