/*
 * Robolectric tests of the API client's call paths. They cover a listener registration with
 * nothing registered, and how remote, dead-object and runtime failures reach a task callback. They
 * check that a queued call waits through disconnect and reconnect until the handler gets message
 * 2. They also check that weak callbacks run waiting calls only while the client is still
 * referenced. handle calls the handler directly, so each message takes effect before the next
 * line.
 */
package app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.RemoteApiClient;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** A call that counts its runs on the remote client. */
    static final class CountingCall extends BaseImplementation.ApiMethodImpl<Status, RemoteApiClient> {
        /**
         * doExecute increments this, so tests can see whether and how often the call ran.
         */
        int runs;

        CountingCall() {
            // Results are delivered through a callback handler on the main looper.
            super(new BasePendingResult.CallbackHandler<>(Looper.getMainLooper()));
        }

        @Override
        protected void doExecute(RemoteApiClient client) {
            runs++;
        }

        @Override
        protected Status createFailedResult(Status status) {
            // The result type is Status, so a failed result is the failure status itself.
            return status;
        }
    }

    /**
     * Builds a task whose doExecute throws the given runtime exception when it is not null, and
     * otherwise the remote one. The task needs no features, can always run and ignores release.
     */
    static ApiCallTask<String> throwing(RuntimeException runtime, RemoteException remote, TaskCompletionSource<String> callback) {
        return new ApiCallTask<String>(0, callback) {
            @Override
            public void doExecute(ApiManager.Session<?> session) throws RemoteException {
                if (runtime != null) throw runtime;
                throw remote;
            }

            @Override
            public com.google.android.gms.common.Feature[] getRequiredFeatures(ApiManager.Session<?> session) {
                return null;
            }

            @Override
            public boolean canRun(ApiManager.Session<?> session) {
                return true;
            }

            @Override
            public void onRelease(PendingCallTracker tracker, boolean register) {
            }
        };
    }

    static void handle(ApiClient client, int what) {
        // handleMessage runs on the calling thread without going through the looper, so its
        // effects are visible right after it returns.
        client.handler.handleMessage(Message.obtain(client.handler, what));
    }

    @Test
    public void registerListenerWithoutRegistrationCompletesFalse() throws Exception {
        TaskCompletionSource<Boolean> callback = new TaskCompletionSource<>();
        // A fresh session with no registration for the key completes the callback with false
        // instead of failing it.
        new RegisterListenerTask(ListenerHolders.createListenerKey(this, "test"), callback).execute(new ApiManager.Session<>());
        assertEquals(Boolean.FALSE, callback.getTask().getResult());
    }

    @Test
    public void callOutcomesReachTheCallback() throws Exception {
        TaskCompletionSource<String> remote = new TaskCompletionSource<>();
        // A plain RemoteException reaches the callback as an ApiException. Its status has
        // REMOTE_EXCEPTION and the message "RemoteException: gone", the same form
        // StatusMapper.fromException builds.
        throwing(null, new RemoteException("gone"), remote).execute(new ApiManager.Session<>());
        Status status = ((ApiException) remote.getTask().getException()).getStatus();
        assertEquals(CommonStatusCodes.REMOTE_EXCEPTION, status.getStatusCode());
        assertEquals("RemoteException: gone", status.getStatusMessage());

        TaskCompletionSource<String> dead = new TaskCompletionSource<>();
        // A DeadObjectException fails the callback the same way, but execute also rethrows it, so
        // the test must catch it.
        try {
            throwing(null, new DeadObjectException(), dead).execute(new ApiManager.Session<>());
            fail();
        } catch (DeadObjectException expected) {
        }
        assertEquals(CommonStatusCodes.REMOTE_EXCEPTION, ((ApiException) dead.getTask().getException()).getStatusCode());

        TaskCompletionSource<String> runtime = new TaskCompletionSource<>();
        IllegalStateException thrown = new IllegalStateException();
        // A runtime exception reaches the callback as the same object, not wrapped.
        throwing(thrown, null, runtime).execute(new ApiManager.Session<>());
        assertSame(thrown, runtime.getTask().getException());
    }

    @Test
    public void waitingCallRunsAfterReconnectThroughTheHandler() {
        // A new client is disconnected. Messages 1, 2 and 3 leave it disconnected and the queued
        // call unrun.
        ApiClient client = new ApiClient(Looper.getMainLooper(), new RemoteApiClient());
        CountingCall call = client.addToQueue(new CountingCall());
        handle(client, 1);
        handle(client, 2);
        handle(client, 3);
        assertFalse(client.isConnected());
        assertEquals(0, call.runs);

        // After connect and then a suspension, the client needs a reconnect and a call added now
        // waits.
        client.connect();
        client.onConnectionSuspended(1);
        CountingCall waiting = client.addToQueue(new CountingCall());
        assertTrue(client.needsReconnect());
        // Message 1 reconnects without running waiting calls. Message 2 then runs the new call and
        // the call queued before connecting, once each.
        handle(client, 1);
        assertTrue(client.isConnected());
        assertEquals(0, waiting.runs);
        handle(client, 2);
        assertEquals(1, waiting.runs);
        assertEquals(1, call.runs);
    }

    @Test
    public void weakCallbacksFlushOnlyWhileTheClientLives() {
        ApiClient client = new ApiClient(Looper.getMainLooper(), new RemoteApiClient());
        client.connect();
        client.onConnectionSuspended(1);
        client.reconnect();
        CountingCall call = new CountingCall();
        client.waiting.add(call);
        WeakClientCallbacks callbacks = new WeakClientCallbacks(client);
        // Clearing the weak reference stands for a client that has been collected, so x runs
        // nothing.
        callbacks.clientRef.clear();
        callbacks.x();
        assertEquals(0, call.runs);
        // With a live reference, x runs the waiting call once.
        new WeakClientCallbacks(client).x();
        assertEquals(1, call.runs);
        // Runs anything still posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
