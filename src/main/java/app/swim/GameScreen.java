/*
 * Runs a three-lane swim race in libGDX. Each frame it moves and draws the unfinished swimmers,
 * turns each swimmer that has come back past the left edge into a marker, and shows a restart
 * button once three markers exist. The swimmers, marker list and button are shared fields built in
 * create, so render relies on create having run first. A tap on the button frees the marker
 * textures and sends the swimmers off again.
 */
package app.swim;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import background.Background;
import ui.Button;

public final class GameScreen implements ApplicationListener {

    public SpriteBatch batch;
    public Background pool;
    public Swimmer swimmer;
    public Swimmer swimmerMiddle;
    public Swimmer swimmerTop;
    /**
     * Holds at most three markers, one per finished swimmer, in the order they finished. Its size
     * picks each marker's texture and decides when the restart button appears.
     */
    public final ArrayList<Obstacle> obstacles = new ArrayList<>();
    public Button restartButton;

    @Override
    public void create() {
        batch = new SpriteBatch();
        pool = new Background(6);
        // Speed 0 makes this swimmer move only on taps. The other two move on their own at 100 and
        // 50 pixels per second.
        swimmer = new Swimmer(0f);
        swimmerMiddle = new Swimmer(100f);
        swimmerTop = new Swimmer(50f);
        // Lane heights scale with screen height. On a 636-pixel screen the middle lane sits at
        // y=120 and the top lane at y=230, while the bottom lane keeps the y set in the Swimmer
        // constructor.
        swimmerMiddle.bounds.y = 60f * Gdx.graphics.getHeight() / 318f;
        swimmerTop.bounds.y = 115f * Gdx.graphics.getHeight() / 318f;
        restartButton = new Button(6);
    }

    @Override
    public void resume() {

    }

    @Override
    public void render() {
        Gdx.gl.glClearColor( 1, 0, 0, 1 );
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        {
            batch.begin();
            batch.draw(pool.texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            // Only a swimmer moving left can reach x<0. Clamping x to 0 makes this test false on
            // later frames, so each swimmer adds just one marker.
            if (swimmer.bounds.x < 0f){
                swimmer.finished = true;
                swimmer.bounds.x = 0f;
                // The texture follows how many swimmers finished earlier, so the first finisher
                // gets first.png. The marker is a square as tall as the swimmer, placed at the
                // left edge of its lane.
                if (this.obstacles.size() == 0) obstacles.add(new Obstacle(new Texture("first.png"), new Rectangle(0f, swimmer.bounds.y, swimmer.bounds.height, swimmer.bounds.height)));
                else if (this.obstacles.size() == 1) obstacles.add(new Obstacle(new Texture("second.png"), new Rectangle(0f, swimmer.bounds.y, swimmer.bounds.height, swimmer.bounds.height)));
                else if (this.obstacles.size() == 2) obstacles.add(new Obstacle(new Texture("third.png"), new Rectangle(0f, swimmer.bounds.y, swimmer.bounds.height, swimmer.bounds.height)));
            }

            if (swimmerMiddle.bounds.x < 0f){
                swimmerMiddle.finished = true;
                swimmerMiddle.bounds.x = 0f;
                if (this.obstacles.size() == 0) obstacles.add(new Obstacle(new Texture("first.png"), new Rectangle(0f, swimmerMiddle.bounds.y, swimmerMiddle.bounds.height, swimmerMiddle.bounds.height)));
                else if (this.obstacles.size() == 1) obstacles.add(new Obstacle(new Texture("second.png"), new Rectangle(0f, swimmerMiddle.bounds.y, swimmerMiddle.bounds.height, swimmerMiddle.bounds.height)));
                else if (this.obstacles.size() == 2) obstacles.add(new Obstacle(new Texture("third.png"), new Rectangle(0f, swimmerMiddle.bounds.y, swimmerMiddle.bounds.height, swimmerMiddle.bounds.height)));
            }

            if (swimmerTop.bounds.x < 0f){
                swimmerTop.finished = true;
                swimmerTop.bounds.x = 0f;
                if (this.obstacles.size() == 0) obstacles.add(new Obstacle(new Texture("first.png"), new Rectangle(0f, swimmerTop.bounds.y, swimmerTop.bounds.height, swimmerTop.bounds.height)));
                else if (this.obstacles.size() == 1) obstacles.add(new Obstacle(new Texture("second.png"), new Rectangle(0f, swimmerTop.bounds.y, swimmerTop.bounds.height, swimmerTop.bounds.height)));
                else if (this.obstacles.size() == 2) obstacles.add(new Obstacle(new Texture("third.png"), new Rectangle(0f, swimmerTop.bounds.y, swimmerTop.bounds.height, swimmerTop.bounds.height)));
            }
            
            // Swimmer.draw also moves the swimmer, so skipping finished swimmers keeps them parked
            // at x=0 until restart.
            if (!swimmer.finished) swimmer.draw(batch);
            if (!swimmerMiddle.finished) swimmerMiddle.draw(batch);
            if (!swimmerTop.finished) swimmerTop.draw(batch);

            for (final var v : this.obstacles){
                batch.draw(v.sprite, v.bounds.x, v.bounds.y, v.bounds.width, v.bounds.height);
            }

            // Three markers means every swimmer has finished, so only then is the button drawn and
            // tappable.
            if (this.obstacles.size() == 3){
                batch.draw(restartButton.texture, restartButton.bounds.x, restartButton.bounds.y, restartButton.bounds.width, restartButton.bounds.height);

                // touch y is flipped into the batch's bottom-up coordinates
                if (Gdx.input.justTouched()){
                    // The test includes all four edges. On a 636-pixel screen, a touch at y=100 is
                    // checked as y=536.
                    if (restartButton.bounds.x <= Gdx.input.getX() && restartButton.bounds.x + restartButton.bounds.width >= Gdx.input.getX()
                            && restartButton.bounds.y <= Gdx.graphics.getHeight() - Gdx.input.getY() && restartButton.bounds.y + restartButton.bounds.height >= Gdx.graphics.getHeight() - Gdx.input.getY()){
                        // Marker textures are disposed before the list is cleared, since nothing
                        // else holds them. Swimmers keep x=0, so with movingLeft false they head
                        // right again.
                        for (final var v : this.obstacles) v.sprite.dispose();
                        this.obstacles.clear();
                        swimmer.finished = false;
                        swimmer.movingLeft = false;
                        swimmerMiddle.finished = false;
                        swimmerMiddle.movingLeft = false;
                        swimmerTop.finished = false;
                        swimmerTop.movingLeft = false;
                    }
                }
            }

            batch.end();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void dispose() {
        // Obstacle textures are freed here in case the app closes with markers on screen.
        batch.dispose();
        for (final var v : this.obstacles) v.sprite.dispose();
    }
}
