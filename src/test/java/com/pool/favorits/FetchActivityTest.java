/*
 * Robolectric tests for the launch screen, the attribution and install-referrer listeners, and the
 * composed main layout. Launching goes through the package manager's launch intent and idles the
 * main looper, so posted callbacks run before any assertions. The AppsFlyerLib singleton's
 * conversionData is shared state: with null the SDK stub reports a failure, and with a map it
 * reports that map as a success. For that reason each test that sets it resets it to null. The
 * listener test sets task flags and hasError by hand between calls, so each callback's effect is
 * checked separately.
 */
package com.pool.favorits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerLib;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.swim.AppComposables;
import app.swim.AttributionListener;
import app.swim.ReferrerStateListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import runtime.UiComposer;

@RunWith(RobolectricTestRunner.class)
public class FetchActivityTest {

    /**
     * Collects TextViews depth-first in child order, so index 0 is the first label shown.
     */
    static void texts(View view, List<TextView> found) {
        if (view instanceof TextView) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Starts the app as a launcher does, from its manifest's launcher entry. */
    static FetchActivity launch() {
        // Resolving the launch intent checks that the manifest's launcher entry names
        // FetchActivity.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pool.favorits");
        assertEquals(FetchActivity.class.getName(), start.getComponent().getClassName());
        // setup() drives create, start and resume, and idling for a second lets posted or delayed
        // main-thread work finish.
        FetchActivity activity = Robolectric.buildActivity(FetchActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void launcherEndsOnTheMenuAndItsButtonsWork() {
        // The stub then reports "no attribution server" as a conversion failure.
        AppsFlyerLib.getInstance().conversionData = null;
        FetchActivity activity = launch();
        // Even after the failure, tasks 1 and 4 must be marked done, so the screen still reaches
        // the menu.
        assertTrue(activity.hasError);
        assertEquals(Boolean.TRUE, activity.taskDone[1]);
        assertEquals(Boolean.TRUE, activity.taskDone[4]);
        List<TextView> labels = new ArrayList<>();
        texts(activity.findViewById(android.R.id.content), labels);
        // Exactly two texts means only the menu is shown.
        assertEquals(2, labels.size());
        assertEquals("New Game", labels.get(0).getText().toString());
        assertEquals("Exit", labels.get(1).getText().toString());

        ((View) labels.get(0).getParent()).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // New Game starts GameActivity but must leave this activity running; only Exit finishes
        // it.
        assertFalse(activity.isFinishing());
        ((View) labels.get(1).getParent()).performClick();
        assertTrue(activity.isFinishing());

        // A second launch with data checks that the campaign value reaches query.
        AppsFlyerLib.getInstance().conversionData = Collections.singletonMap("campaign", "spring");
        assertEquals("spring", launch().query);
        AppsFlyerLib.getInstance().conversionData = null;
    }

    @Test
    public void listenersFollowTheirRules() {
        FetchActivity activity = new FetchActivity();
        AttributionListener attribution = new AttributionListener(activity);
        // Data under key "c" also fills query.
        attribution.onConversionDataSuccess(Map.of("c", "short"));
        assertEquals("short", activity.query);
        // Null data still completes task 1 and must not count as an error.
        attribution.onConversionDataSuccess(null);
        assertEquals(Boolean.TRUE, activity.taskDone[1]);
        assertFalse(activity.hasError);
        attribution.onConversionDataFail("x");
        assertTrue(activity.hasError);
        // Reset, so the next assertion proves onAttributionFailure sets the flag by itself.
        activity.hasError = false;
        attribution.onAttributionFailure("x");
        assertTrue(activity.hasError);

        ReferrerStateListener referrer = new ReferrerStateListener(activity);
        // A one-element array lets the anonymous client read an answer that the test changes
        // later.
        String[] answer = {"utm_source=test"};
        activity.installReferrerClient = new InstallReferrerClient() {
            public boolean isReady() { return true; }
            public void startConnection(InstallReferrerStateListener listener) { }
            public void endConnection() { }
            public ReferrerDetails getInstallReferrer() throws RemoteException {
                // A null answer makes the fake client throw, like a failed service call.
                if (answer[0] == null) throw new RemoteException();
                Bundle bundle = new Bundle();
                bundle.putString("install_referrer", answer[0]);
                return new ReferrerDetails(bundle);
            }
        };
        activity.hasError = false;
        referrer.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        assertEquals("utm_source=test", activity.referrer);
        assertEquals(Boolean.TRUE, activity.taskDone[4]);
        assertFalse(activity.hasError);
        answer[0] = null;
        referrer.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        // A throwing getInstallReferrer, even after an OK response, sets hasError.
        assertTrue(activity.hasError);
        for (int code : new int[] {InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED,
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE}) {
            activity.hasError = false;
            // Clearing the flags first proves that each code sets them on its own.
            activity.taskDone[4] = null;
            referrer.onInstallReferrerSetupFinished(code);
            assertTrue(activity.hasError);
            assertEquals(Boolean.TRUE, activity.taskDone[4]);
        }
        activity.taskDone[4] = null;
        referrer.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR);
        // DEVELOPER_ERROR must leave task 4 unmarked.
        assertNull(activity.taskDone[4]);
    }

    @Test
    public void mainScreenIsAFullWidthRowHoldingAColumnHoldingADivider() {
        // The plain Activity only supplies a context, and the composer's root is a vertical
        // UiNode.
        UiComposer composer = new UiComposer(Robolectric.setupActivity(android.app.Activity.class));
        AppComposables.wrapperContent.invoke(composer, 0);
        LinearLayout row = (LinearLayout) composer.root.getChildAt(0);
        assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
        // The full-width check relies on fillWith giving MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
        LinearLayout column = (LinearLayout) row.getChildAt(0);
        assertEquals(LinearLayout.VERTICAL, column.getOrientation());
        View divider = column.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, divider.getLayoutParams().width);
        // A height of 2 is the fixed line height in the divider stub.
        assertEquals(2, divider.getLayoutParams().height);
    }
}
