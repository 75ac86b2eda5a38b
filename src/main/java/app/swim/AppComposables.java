package app.swim;

import androidx.emoji2.text.k_2;

import core.UnitValue;

import functions.Func2;

import runtime.UiComposer;

public final class AppComposables {

    public static final AppComposables INSTANCE = new AppComposables();

    /**
     * WrapperScreenLambda hands mainContent to Themes.apply, so wrapperContent is the outer entry
     * point.
     */
    public static Func2<UiComposer, Integer, UnitValue> mainContent =
            (Func2<UiComposer, Integer, UnitValue>) (Func2) k_2.w(-985531854, false, MainScreenLambda.INSTANCE), wrapperContent =
            (Func2<UiComposer, Integer, UnitValue>) (Func2) k_2.w(-985531890, false, WrapperScreenLambda.INSTANCE);

}
