package background;

import com.badlogic.gdx.graphics.Texture;

/**
 * The pool that GameScreen draws over the whole screen.
 */
public final class Background {

    public final Texture texture;

    /**
     * kind is not read, so every background loads pool.png. A Texture needs a GL context, so build
     * this on the render thread.
     */
    public Background(final int kind) {
        this.texture = new Texture("pool.png");
    }
}
