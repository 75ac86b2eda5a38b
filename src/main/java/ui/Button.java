package ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;

/**
 * The restart button: its image and the place where it is drawn and touched.
 */
public final class Button {

    public final Texture texture;
    public final Rectangle bounds;

    /**
     * Reads the Gdx.graphics size when built, so build it after the window exists. At 1222 x 636
     * it gives x 511, y 268 (from the bottom) and size 200 x 100.
     */
    public Button(final int kind) {
        this.texture = new Texture("restart.png");
        // 100 x 50 in the middle of the 611 x 318 layout, scaled like the swimmers.
        this.bounds = new Rectangle(255.5f * Gdx.graphics.getWidth() / 611f, 134f * Gdx.graphics.getHeight() / 318f,
        100f * Gdx.graphics.getWidth() / 611f, 50f * Gdx.graphics.getHeight() / 318f);
    }
}
