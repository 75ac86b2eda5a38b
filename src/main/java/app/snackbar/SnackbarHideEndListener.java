package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Keeps the dismiss reason from construction and passes it to onViewHidden() only after the hide animation
 * ends.
 */
public class SnackbarHideEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar snackbar;
    public final int dismissReason;

    public SnackbarHideEndListener(BaseTransientBottomBar baseTransientBottomBar, int i) {

        this.snackbar = baseTransientBottomBar;
        this.dismissReason = i;
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        snackbar.onViewHidden(dismissReason);
    }
}
