package com.pool.favorits;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import app.swim.GameScreen;

/**
 * Starts the race on a desktop, in a window of the 1222 x 636 layout that the comments use.
 */
public final class DesktopLauncher {

    /**
     * GameScreenTest opens its window with this same configuration.
     */
    public static Lwjgl3ApplicationConfiguration config() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Pool race");
        // 1222 x 636 is twice the 611 x 318 layout that Button scales from.
        config.setWindowedMode(1222, 636);
        config.setForegroundFPS(60);
        config.disableAudio(true);
        return config;
    }

    public static void main(String[] args) {
        new Lwjgl3Application(new GameScreen(), config());
    }
}
