/*
 * Listens to a snackbar's show animation, mirroring the hide listener. When it starts, the message
 * text, and the action button if visible, are set transparent and fade to opaque over 180 ms after
 * a 70 ms delay. When it ends, the bar's onViewShown runs. The bar's view must be a
 * SnackbarContentLayout for the casts to succeed.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarShowAnimListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;

    public SnackbarShowAnimListener(BaseTransientBottomBar baseTransientBottomBar) {

        snackbar = baseTransientBottomBar;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        ((SnackbarContentLayout) snackbar.view).messageView.setAlpha(0.0f);
        // With the 70 ms start delay, each fade runs from 70 ms to 250 ms after the outer
        // animation starts.
        long duration = 180;
        ((SnackbarContentLayout) snackbar.view).messageView
                .animate()
                .alpha(1.0f)
                .setDuration(duration)
                .setStartDelay(70)
                .start();
        // A hidden action view is left alone, so it does not flash in.
        if (((SnackbarContentLayout) snackbar.view).actionView
                .getVisibility() == View.VISIBLE) {
            ((SnackbarContentLayout) snackbar.view).actionView.setAlpha(0.0f);
            ((SnackbarContentLayout) snackbar.view).actionView
                    .animate()
                    .alpha(1.0f)
                    .setDuration(duration)
                    .setStartDelay(70)
                    .start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        snackbar.onViewShown();
    }
}
