/*
 * An Android entry point that runs a GameScreen in libGDX's Android backend with the default
 * configuration.
 */
package com.pool.favorits;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.swim.GameScreen;

/** Runs the race on Android. */
public class GameActivity extends AndroidApplication {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize runs after super.onCreate and sets up the backend and the activity's view for
        // the game.
        initialize(new GameScreen(), new AndroidApplicationConfiguration());
    }
}
