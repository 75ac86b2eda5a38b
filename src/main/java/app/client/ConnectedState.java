/*
 * ApiClient's state while connected. A lost or failed connection swaps client.state for a new
 * DisconnectedState. connect and onConnected do nothing, since the client is already connected.
 */
package app.client;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

/** The client while connected: calls run on the remote client at once. */
public final class ConnectedState implements ConnectionState {
    public final ApiClient client;

    public ConnectedState(ApiClient client) {
        this.client = client;
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
        client.remote.disconnect();
        // After this swap, every ApiClient call is forwarded to the new DisconnectedState.
        client.state = new DisconnectedState(client);
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T addToQueue(T t) {
        try {
            // If the remote process has died, the DeadObjectException is turned into a suspension
            // instead of being thrown. t is returned either way and is not run again here.
            t.run((A) client.remote);
        } catch (DeadObjectException e) {
            onConnectionSuspended(1);
        }
        return t;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    /** The connection is lost: the client waits, and message 1 reconnects it if it still wants to be. */
    @Override
    public void onConnectionSuspended(int i) {
        // needsReconnect reads this flag together with client.wanted.
        client.suspended = true;
        client.state = new DisconnectedState(client);
        client.handler.sendEmptyMessage(1);
    }

    @Override
    public void reportFailure(ConnectionResult result, Api<?> api, boolean optional) {
        // This goes through this state's disconnect, not ApiClient's, so client.wanted keeps its
        // value.
        disconnect();
    }
}
