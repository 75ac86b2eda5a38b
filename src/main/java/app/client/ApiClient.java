package app.client;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import remote.RemoteApiClient;

/**
 * The client side of a connection to a remote API. Each ConnectionState call goes to the current
 * state; calls made while not connected wait until ClientHandler's message 2 hands them on.
 */
public final class ApiClient implements ConnectionState {
    public final Lock lock = new ReentrantLock();
    public final ClientHandler handler;
    public final RemoteApiClient remote;
    public final List<BaseImplementation.ApiMethodImpl<?, ?>> waiting = new ArrayList<>();
    public ConnectionState state = new DisconnectedState(this);
    /**
     * wanted follows connect and disconnect. suspended is set when the link drops. needsReconnect
     * needs both to be true.
     */
    public boolean wanted;
    public boolean suspended;

    public ApiClient(Looper looper, RemoteApiClient remote) {
        this.handler = new ClientHandler(this, looper);
        this.remote = remote;
    }

    /** True after the connection was suspended while the client still wants it. */
    public boolean needsReconnect() {
        return suspended && wanted;
    }

    public void reconnect() {
        state.connect();
    }

    /** Hands the waiting calls to the current state, which runs them once connected. */
    public static void flush(ApiClient client) {
        client.lock.lock();
        try {
            // Copied and cleared under the lock, so each waiting call is handed on only once.
            List<BaseImplementation.ApiMethodImpl<?, ?>> calls = new ArrayList<>(client.waiting);
            client.waiting.clear();
            // A connected state runs each call here, while the lock is still held.
            for (BaseImplementation.ApiMethodImpl<?, ?> call : calls) client.state.addToQueue((BaseImplementation.ApiMethodImpl) call);
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public void connect() {
        // Recorded before connecting, so after a later suspension needsReconnect reports that the
        // client still wants the link.
        wanted = true;
        state.connect();
    }

    @Override
    public void disconnect() {
        // Cleared before disconnecting, so needsReconnect turns false.
        wanted = false;
        state.disconnect();
    }

    @Override
    public boolean isConnected() {
        return state.isConnected();
    }

    @Override
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T addToQueue(T t) {
        // The current state decides whether the call runs now.
        return state.addToQueue(t);
    }

    @Override
    public void onConnected(Bundle bundle) {
        state.onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        state.onConnectionSuspended(i);
    }

    @Override
    public void reportFailure(ConnectionResult result, Api<?> api, boolean optional) {
        state.reportFailure(result, api, optional);
    }
}
