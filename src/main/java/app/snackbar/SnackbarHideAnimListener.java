/*
 * Listens to a snackbar's hide animation. When it starts, the content layout's message text, and
 * the action button if visible, are set fully opaque and then faded to transparent over 180 ms
 * with no delay. When it ends, the dismiss reason stored at construction is reported to the bar.
 * The bar's view must be a SnackbarContentLayout, or each cast throws ClassCastException.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarHideAnimListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;
    public final int dismissReason;

    public SnackbarHideAnimListener(BaseTransientBottomBar baseTransientBottomBar, int i) {

        snackbar = baseTransientBottomBar;
        dismissReason = i;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        ((SnackbarContentLayout) snackbar.view).messageView.setAlpha(1.0f);
        long duration = 180;
        long delay = 0;
        ((SnackbarContentLayout) snackbar.view).messageView
                .animate()
                .alpha(0.0f)
                .setDuration(duration)
                .setStartDelay(delay)
                .start();
        // An action view that is not VISIBLE keeps its alpha untouched, so only a shown button is
        // faded.
        if (((SnackbarContentLayout) snackbar.view).actionView
                .getVisibility() == View.VISIBLE) {
            ((SnackbarContentLayout) snackbar.view).actionView.setAlpha(1.0f);
            ((SnackbarContentLayout) snackbar.view).actionView
                    .animate()
                    .alpha(0.0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // Runs when the animator this listener is attached to ends, independent of the 180 ms
        // child fades started above.
        snackbar.onViewHidden(dismissReason);
    }
}
