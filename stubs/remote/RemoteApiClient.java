// Stand-in for the connected client of Google Play services, the host program that serves the
// remote API and isn't here: it accepts every connection, so the client's own code runs.
package remote;

import com.google.android.gms.common.api.Api;

import app.client.ApiClient;

public class RemoteApiClient implements Api.AnyClient {

    public void connect(ApiClient client) {
        client.onConnected(null);
    }

    public void disconnect() {
    }
}
