/*
 * A launcher activity that composes its main content and starts two lookups: attribution through
 * the AppsFlyer SDK and a connection to the install referrer service. The listener for each lookup
 * is given this activity. A poll on the main looper waits until slots 1 and 4 of taskDone are
 * true, then adds a New Game button and an Exit button through the same composer.
 */
package com.pool.favorits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.appsflyer.AppsFlyerLib;

import app.swim.AppComposables;
import app.swim.AttributionListener;
import app.swim.ButtonComposables;
import app.swim.ReferrerStateListener;
import material.Buttons;
import runtime.UiComposer;

/**
 * The launcher: shows the main screen, looks up the install's attribution (slot 1) and referrer
 * (slot 4), then shows the menu.
 */
public class FetchActivity extends Activity {

    public String query;
    /**
     * Every slot starts null. A slot counts as done only when it equals Boolean.TRUE, so both null
     * and false keep the poll waiting.
     */
    public final Boolean[] taskDone = new Boolean[5];
    public boolean hasError;
    public InstallReferrerClient installReferrerClient;
    public String referrer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiComposer composer = new UiComposer(this);
        AppComposables.wrapperContent.invoke(composer, 0);
        // The composer's root becomes the activity's view now, before the buttons that the poll
        // adds later.
        setContentView(composer.root);
        AppsFlyerLib.getInstance().init(null, new AttributionListener(this), this).start(this);
        installReferrerClient = InstallReferrerClient.newBuilder(this).build();
        installReferrerClient.startConnection(new ReferrerStateListener(this));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The poll re-posts itself every 100 ms while either slot is unset. If a listener
                // never reports, it keeps polling and the buttons never appear.
                if (!Boolean.TRUE.equals(taskDone[1]) || !Boolean.TRUE.equals(taskDone[4])) {
                    handler.postDelayed(this, 100);
                    return;
                }
                // New Game opens GameActivity on top of this activity. Exit finishes this
                // activity.
                Buttons.button(() -> startActivity(new Intent(FetchActivity.this, GameActivity.class)), ButtonComposables.newGameButtonContent, composer);
                Buttons.button(FetchActivity.this::finish, ButtonComposables.exitButtonContent, composer);
            }
        });
    }
}
