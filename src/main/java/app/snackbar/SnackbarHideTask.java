/*
 * Runnable that calls onViewHidden with the fixed reason code 3 on the bar held by owner each time
 * it runs.
 */
package app.snackbar;

public class SnackbarHideTask implements Runnable {
    public final com.google.android.material.snackbar.e_2 owner;

    public SnackbarHideTask(com.google.android.material.snackbar.e_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.bar.onViewHidden(3);
    }
}
