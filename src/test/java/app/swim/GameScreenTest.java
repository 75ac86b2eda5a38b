/*
 * Runs a GameScreen in a real LWJGL3 window on its own thread. Rendering is set to on demand so
 * the test steps frames itself, touches come through a replacement input, and a wrapped
 * SpriteBatch records drawn textures. The test checks that the player's swimmer moves only on
 * touch and that the others swim right and turn at the wall. It also checks that finishers get
 * first, second and third markers in order, that the restart button is drawn only after all three
 * finish, and that a touch on it resets the race.
 */
package app.swim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.pool.favorits.DesktopLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The race in a real LWJGL3 window (under Xvfb), with touches from a test double. */
public class GameScreenTest {

    /**
     * justTouched, getX and getY return whatever the test has set, so the game sees a touch only
     * while touched is true.
     */
    static final class TouchInput extends DefaultLwjgl3Input {
        volatile boolean touched;
        volatile int x, y;

        TouchInput(Lwjgl3Window window) {
            super(window);
        }

        @Override
        public boolean justTouched() {
            return touched;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }
    }

    final GameScreen screen = new GameScreen();
    /**
     * Holds the textures drawn through the batch's five-argument draw since the last frame call
     * cleared the list.
     */
    final List<Texture> drawn = new ArrayList<>();
    /**
     * createInput sets this on the application thread, and the test thread polls it until it is
     * non-null.
     */
    volatile TouchInput input;

    <T> T between(Callable<T> action) throws Exception {
        // postRunnable runs the action on the application thread, where game state is safe to read
        // and change. get waits at most 20 seconds, and an ExecutionException is unwrapped to the
        // action's own exception.
        FutureTask<T> task = new FutureTask<>(action);
        Gdx.app.postRunnable(task);
        try {
            return task.get(20, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    /** Renders exactly one frame; with touch, it sees a touch at (x, y) counted from the top left. */
    void frame(boolean touch, float x, float y) throws Exception {
        between(() -> {
            // The touch and its position are set and drawn is cleared before the frame is
            // requested, all on the application thread.
            input.touched = touch;
            input.x = (int) x;
            input.y = (int) y;
            drawn.clear();
            Gdx.graphics.requestRendering();
            return null;
        });
        // The touch is cleared in a later posted action so it does not carry into later frames.
        between(() -> input.touched = false);
    }

    String markerOf(int index) throws Exception {
        // The texture file name tells a marker's place, for example first.png.
        return between(() -> ((FileTextureData) screen.obstacles.get(index).sprite.getTextureData()).getFileHandle().name());
    }

    @Test
    public void raceFinishesInOrderAndRestartsFromTheButton() throws Exception {
        // The Lwjgl3Application constructor runs the game loop and does not return until the app
        // exits, so it runs on its own thread. createInput is overridden to install TouchInput.
        Thread app = new Thread(() -> new Lwjgl3Application(screen, DesktopLauncher.config()) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return input = new TouchInput(window);
            }
        });
        app.start();
        while (input == null) Thread.sleep(50);
        float width = between(() -> {
            // With continuous rendering off, frames render only on request, so the test decides
            // when the game steps.
            Gdx.graphics.setContinuousRendering(false);
            // The replacement batch records each texture drawn with the five-argument draw, which
            // lets the test check whether the restart button was drawn.
            screen.batch = new SpriteBatch() {
                @Override
                public void draw(Texture texture, float x, float y, float w, float h) {
                    drawn.add(texture);
                    super.draw(texture, x, y, w, h);
                }
            };
            return (float) Gdx.graphics.getWidth();
        });
        float height = between(() -> (float) Gdx.graphics.getHeight());

        // The speed-0 swimmer moves only on touched frames.
        float tapX = between(() -> screen.swimmer.bounds.x);
        frame(false, 0, 0);
        assertEquals(tapX, between(() -> screen.swimmer.bounds.x), 0f);
        frame(true, 0, 0);
        float moved = between(() -> screen.swimmer.bounds.x);
        assertTrue(moved > tapX);

        // The others swim right and turn at the right wall.
        float middleX = between(() -> screen.swimmerMiddle.bounds.x);
        frame(false, 0, 0);
        assertTrue(between(() -> screen.swimmerMiddle.bounds.x) > middleX);
        // Placing the middle swimmer at the window width puts it past the right wall. The next
        // frame turns it left and brings it back by at least its own width.
        between(() -> screen.swimmerMiddle.bounds.x = width);
        frame(false, 0, 0);
        assertTrue(between(() -> screen.swimmerMiddle.movingLeft));
        assertTrue(between(() -> screen.swimmerMiddle.bounds.x) < width - screen.swimmerMiddle.bounds.width);

        // Finishers get first, second and third in the order they pass x < 0.
        between(() -> { screen.swimmerTop.movingLeft = true; return screen.swimmerTop.bounds.x = 1f; });
        // Frames run until the top swimmer finishes, capped at 100 so a stuck race fails the
        // assertion instead of hanging.
        for (int i = 0; i < 100 && !between(() -> screen.swimmerTop.finished); i++) frame(false, 0, 0);
        assertEquals("first.png", markerOf(0));
        between(() -> screen.swimmerMiddle.bounds.x = 1f);
        for (int i = 0; i < 100 && !between(() -> screen.swimmerMiddle.finished); i++) frame(false, 0, 0);
        assertEquals("second.png", markerOf(1));
        // A finished swimmer is held at x 0.
        assertEquals(0f, between(() -> screen.swimmerTop.bounds.x), 0f);

        // Touch y counts from the top and bounds y from the bottom, so y is flipped. In the 1222 x
        // 636 window the bounds are x 511, y 268, 200 wide and 100 high, which puts the touch
        // point at (611, 318).
        float buttonX = screen.restartButton.bounds.x + screen.restartButton.bounds.width / 2;
        float buttonY = height - screen.restartButton.bounds.y - screen.restartButton.bounds.height / 2;
        // Keeps the button's center away from (1, 1), the point the test uses for touches outside
        // the button.
        assertTrue(buttonX + 1 < width && buttonY > 1);
        frame(false, 0, 0);
        // With one swimmer still racing, the button is not drawn.
        assertFalse(between(() -> drawn.contains(screen.restartButton.texture)));

        between(() -> { screen.swimmer.movingLeft = true; return screen.swimmer.bounds.x = 1f; });
        // Starting at x 1 and heading left, the player's swimmer finishes within one touched frame
        // and one untouched frame.
        frame(true, 1, 1);
        frame(false, 0, 0);
        assertTrue(between(() -> screen.swimmer.finished));
        assertEquals("third.png", markerOf(2));
        assertTrue(between(() -> drawn.contains(screen.restartButton.texture)));

        // A touch outside the button changes nothing; one inside starts a new race.
        frame(true, 1, 1);
        // A touch at (1, 1) is outside the button, so the three markers stay.
        assertEquals(3, (int) between(() -> screen.obstacles.size()));
        frame(true, buttonX, buttonY);
        // The touch inside the button clears the markers, resets every finished flag and turns the
        // middle swimmer back to the right.
        assertEquals(0, (int) between(() -> screen.obstacles.size()));
        assertFalse(between(() -> screen.swimmer.finished || screen.swimmerMiddle.finished || screen.swimmerTop.finished
                || screen.swimmerMiddle.movingLeft));

        // Gdx.app.exit ends the loop so the app thread can be joined, waiting up to 20 seconds.
        between(() -> { Gdx.app.exit(); return null; });
        app.join(20000);
    }
}
