/*
 * Robolectric tests of the snackbar show and hide animation listeners. Each listener is attached
 * to a plain 0-to-1 ValueAnimator with a chosen duration, and the main looper is advanced in 10 ms
 * steps. The tests check the content views' alpha and the bar's shown and dismiss state at the
 * start and after the end. The last test calls the end listeners and the hide task directly.
 */
package app.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.e_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnackbarAnimationTest {

    final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    final SnackbarContentLayout content = new SnackbarContentLayout(RuntimeEnvironment.getApplication());
    /**
     * The bar wraps the content layout whose messageView and actionView the listeners fade.
     */
    final BaseTransientBottomBar bar = new BaseTransientBottomBar(content);

    /**
     * start calls the listener's start callback at once. The end callback comes only after the
     * looper has advanced past the duration.
     */
    void run(long duration, android.animation.Animator.AnimatorListener listener) {
        ValueAnimator outer = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        outer.addListener(listener);
        outer.start();
    }

    void idle(long millis) {
        // Steps of 10 ms, so idle(260) takes 26 steps and passes a 250 ms animation.
        for (long t = 0; t < millis; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void showFadesInTheVisibleViewsByTheEndThenShowsTheBar() {
        // The action view is gone, so it keeps its 0.5 alpha while the visible message view goes
        // from 0 to 1.
        content.actionView.setVisibility(View.GONE);
        content.actionView.setAlpha(0.5f);
        run(250, new SnackbarShowAnimListener(bar));
        assertEquals(0f, content.messageView.getAlpha(), 0f);
        assertFalse(bar.shown);
        idle(260);
        assertEquals(1f, content.messageView.getAlpha(), 0f);
        assertEquals(0.5f, content.actionView.getAlpha(), 0f);
        assertTrue(bar.shown);
    }

    @Test
    public void hideFadesOutBothViewsThenHidesWithItsReason() {
        // The content is attached to a parent so the test can check that hiding detaches it.
        parent.addView(content);
        run(180, new SnackbarHideAnimListener(bar, 2));
        assertEquals(1f, content.messageView.getAlpha(), 0f);
        idle(190);
        assertEquals(0f, content.messageView.getAlpha(), 0f);
        assertEquals(0f, content.actionView.getAlpha(), 0f);
        // The reason 2 given to the hide listener is recorded as the bar's dismiss event.
        assertEquals(2, bar.dismissEvent);
        assertNull(content.getParent());
    }

    @Test
    public void endListenersAndHideTaskHandOnTheirEvent() {
        new SnackbarShowEndListener(bar).onAnimationEnd(null);
        assertTrue(bar.shown);
        new SnackbarHideEndListener(bar, 1).onAnimationEnd(null);
        assertEquals(1, bar.dismissEvent);
        // The hide task wrapped around e_2 dismisses with event 3, while each hide end listener
        // passes its own event.
        new SnackbarHideTask(new e_2(bar)).run();
        assertEquals(3, bar.dismissEvent);
    }
}
