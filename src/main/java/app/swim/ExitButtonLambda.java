package app.swim;

import core.UnitValue;

import functions.Func3;

import lambdas.RootIndicators;

import layout.RowReceiver;

import material.Texts;

import runtime.UiComposer;

public final class ExitButtonLambda extends RootIndicators implements Func3<RowReceiver, UiComposer, Integer, UnitValue> {

    public static final ExitButtonLambda INSTANCE = new ExitButtonLambda();

    public ExitButtonLambda() {
        super(3);
    }

    @Override
    public UnitValue invoke(RowReceiver scope, UiComposer composer, Integer p2) {

        int changed = p2;

        // The test is ((changed & 81) ^ 16) == 0. For example, changed = 48 gives 48 & 81 = 16, so
        // it skips when the composer allows.
        if ((changed & 81 ^ 16) == 0 && composer.isSkipping()) {
            composer.skipToEnd();
            return UnitValue.INSTANCE;
        } else {

            // Only the label differs from NewGameButtonLambda. 65534 sets bits 1 to 15, matching
            // the fifteen arguments after the text.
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
        return UnitValue.INSTANCE;
    }
}
