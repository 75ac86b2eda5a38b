/*
 * Composable body that wraps the main screen in the app theme. It calls Themes.apply with three
 * null arguments and AppComposables.mainContent as the content, or skips to the end when
 * unchanged.
 */
package app.swim;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import material.Themes;

import runtime.UiComposer;

public final class WrapperScreenLambda extends Lambda<Unit> implements Function2<UiComposer, Integer, Unit> {

    public static final WrapperScreenLambda INSTANCE = new WrapperScreenLambda();

    public WrapperScreenLambda() {
        super(2);
    }

    @Override
    public Unit invoke(UiComposer composer, Integer p1) {

        int changed = p1;

        // For changed = 2 the masked value is 2 and the call may be skipped. For changed = 0 it is
        // 0, so Themes.apply runs.
        if ((changed & 11) != 2 || !composer.isSkipping()) {
            // mainContent is read from the static field on each invocation, so the field's current
            // value is what gets composed.
            Themes.apply(
                    null,
                    null,
                    null,
                    AppComposables.mainContent,
                    composer,
                    3072,
                    7
            );
        } else {
            composer.skipToEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
