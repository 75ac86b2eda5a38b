package app.client;

import android.os.Bundle;

import apiresult.ApiResult;
import connection.ConnectionOutcome;

/**
 * Behavior of the client in one connection state; the client forwards these calls to whichever
 * state is current.
 */
public interface ConnectionState {
    void connect();
    void disconnect();
    boolean isConnected();
    <A extends com.google.android.gms.common.api.a_2.b_2, T extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, A>> T addToQueue(T t);
    void onConnected(Bundle bundle);
    void onConnectionSuspended(int i);
    void reportFailure(ConnectionOutcome result, com.google.android.gms.common.api.a_2<?> api, boolean optional);
}
