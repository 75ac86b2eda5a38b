/*
 * Contract for a client's connection phase: start and stop the connection, report whether it is
 * connected, queue API method calls, and receive connected, suspended and failure callbacks.
 */
package app.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public interface ConnectionState {
    void connect();
    void disconnect();
    boolean isConnected();
    <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T addToQueue(T t);
    void onConnected(Bundle bundle);
    void onConnectionSuspended(int i);
    void reportFailure(ConnectionResult result, Api<?> api, boolean optional);
}
