package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Runs the bar's onViewShown() step only once the show animation has fully ended, not when it starts.
 */
public class SnackbarShowEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarShowEndListener(BaseTransientBottomBar baseTransientBottomBar) {

        snackbar = baseTransientBottomBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        snackbar.onViewShown();
    }
}
