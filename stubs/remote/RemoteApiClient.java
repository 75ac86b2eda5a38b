// Stand-in for the connected client of Google Play services, the host program that serves the
// remote API and isn't here: it accepts every connection, so the client's own code runs.
package remote;

import com.google.android.gms.common.api.Api;

import app.client.ApiClient;

public class RemoteApiClient implements Api.AnyClient {

    public boolean connected;

    public void connect(ApiClient client) {
        connected = true;
        client.onConnected(null);
    }

    public void disconnect() {
        connected = false;
    }
}
