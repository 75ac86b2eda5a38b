/*
 * Animates and moves one swimmer sprite, turning it around at the right edge. GameScreen calls
 * draw once per frame while the swimmer is unfinished and detects the left-edge finish itself.
 * Thirty frame textures cycle at one frame per two calls. Movement is scaled by frame time, so
 * speed is in pixels per second.
 */
package app.swim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public final class Swimmer {

    public final Texture[] frames;
    public final float speed;
    public boolean finished;
    /**
     * frame indexes frames and is wrapped at the start of draw. ticks counts draw calls to halve
     * the animation rate.
     */
    public int frame;
    public int ticks;
    public final Rectangle bounds;
    public boolean movingLeft;

    public Swimmer(final float speed) {
        this.frames = new Texture[] {
            new Texture("frame_00.png"),
            new Texture("frame_01.png"),
            new Texture("frame_02.png"),
            new Texture("frame_03.png"),
            new Texture("frame_04.png"),
            new Texture("frame_05.png"),
            new Texture("frame_06.png"),
            new Texture("frame_07.png"),
            new Texture("frame_08.png"),
            new Texture("frame_09.png"),
            new Texture("frame_10.png"),
            new Texture("frame_11.png"),
            new Texture("frame_12.png"),
            new Texture("frame_13.png"),
            new Texture("frame_14.png"),
            new Texture("frame_15.png"),
            new Texture("frame_16.png"),
            new Texture("frame_17.png"),
            new Texture("frame_18.png"),
            new Texture("frame_19.png"),
            new Texture("frame_20.png"),
            new Texture("frame_21.png"),
            new Texture("frame_22.png"),
            new Texture("frame_23.png"),
            new Texture("frame_24.png"),
            new Texture("frame_25.png"),
            new Texture("frame_26.png"),
            new Texture("frame_27.png"),
            new Texture("frame_28.png"),
            new Texture("frame_29.png")
        };
        this.speed = speed;
        // Size and lane height scale with the screen. On a 636-pixel-tall screen the swimmer is
        // 100 pixels high at y=10.
        this.bounds = new Rectangle(0f, 5f * Gdx.graphics.getHeight() / 318f,
        71.43f * Gdx.graphics.getWidth() / 611f, 50f * Gdx.graphics.getHeight() / 318f);
    }

    public void draw(final SpriteBatch batch){
        // frame can reach 30 after the last increment, and wrapping it before the array access
        // keeps the index in 0..29. Resetting ticks at 60 keeps its parity, so the frame still
        // changes every second call.
        if (frame > 29) frame = 0;
        if (ticks == 60) ticks = 0;
        // Past the right edge, the swimmer is pulled back inside and turned around. The left edge
        // is handled by GameScreen.
        if (bounds.x > Gdx.graphics.getWidth() - bounds.width){
            bounds.x = Gdx.graphics.getWidth() - bounds.width;
            movingLeft = !movingLeft;
        }
        // region of the frame texture, mirrored horizontally while moving left
        batch.draw(frames[frame], bounds.x, bounds.y, bounds.width, bounds.height, 100, 80, 200, 140, movingLeft, false);
        if (speed == 0f){
            // a swimmer without speed only advances on taps
            if(Gdx.input.justTouched()){
                // Each tap moves it 300 times the frame time, for example 5 pixels at 60 frames
                // per second.
                bounds.x += (movingLeft ? -300f : 300f) * Gdx.graphics.getDeltaTime();
            }
        }
        else bounds.x += (movingLeft ? -speed : speed) * Gdx.graphics.getDeltaTime();
        if (ticks % 2 == 0) frame++;
        ticks++;
    }
}
