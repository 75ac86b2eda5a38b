/*
 * Pairs a texture with the rectangle where GameScreen draws it as a finish marker.
 */
package app.swim;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;

public final class Obstacle {

    public final Rectangle bounds;
    public final Texture sprite;

    public Obstacle(Texture sprite, Rectangle bounds) {
        this.sprite = sprite;
        this.bounds = bounds;
    }
}
