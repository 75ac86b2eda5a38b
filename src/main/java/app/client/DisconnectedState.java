/*
 * Implements ConnectionState for an ApiClient with no live connection and works only through the
 * client's shared fields. connect forwards to the client's remote, and each added call goes onto
 * the client's waiting list. onConnected clears the suspended flag, installs a ConnectedState and
 * posts message 2 to the client's handler. Disconnect, suspension and failure reports do nothing
 * in this state.
 */
package app.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

/** The client while not connected: calls wait, and a connection moves it to ConnectedState. */
public final class DisconnectedState implements ConnectionState {
    public final ApiClient client;

    public DisconnectedState(ApiClient client) {
        this.client = client;
    }

    @Override
    public void connect() {
        client.remote.connect(client);
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T addToQueue(T t) {
        // The call is handed back unchanged so the caller keeps a handle on it. It stays on the
        // waiting list until the client runs that list.
        client.waiting.add(t);
        return t;
    }

    @Override
    public void onConnected(Bundle bundle) {
        client.suspended = false;
        client.state = new ConnectedState(client);
        // ApiClientTest shows that handling message 2 on a connected client runs the waiting
        // calls.
        client.handler.sendEmptyMessage(2);
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void reportFailure(ConnectionResult result, Api<?> api, boolean optional) {
    }
}
