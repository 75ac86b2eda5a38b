/*
 * Composable body for the New Game button, invoked with a row scope, the composer and change
 * flags. It draws the text "New Game" through Texts.text unless the flags show no change and the
 * composer allows skipping, in which case it skips to the end of the group.
 */
package app.swim;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import layout.RowReceiver;

import material.Texts;

import runtime.UiComposer;

public final class NewGameButtonLambda extends Lambda<Unit> implements Function3<RowReceiver, UiComposer, Integer, Unit> {

    public static final NewGameButtonLambda INSTANCE = new NewGameButtonLambda();

    public NewGameButtonLambda() {
        super(3);
    }

    @Override
    public Unit invoke(RowReceiver scope, UiComposer composer, Integer p2) {

        int changed = p2;

        // Parsed as (changed & 81) ^ 16, so skipping needs changed & 81 to be exactly 16. For
        // changed = 80 the test gives 80 ^ 16 = 64, so the label is drawn.
        if ((changed & 81 ^ 16) == 0 && composer.isSkipping()) {

            composer.skipToEnd();
            return Unit.INSTANCE;
        }

        Texts.text(
                "New Game",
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
                6, 0, 65534
        );

        return Unit.INSTANCE;

    }
}
