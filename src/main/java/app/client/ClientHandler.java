/*
 * Runs client work on the given looper's thread: message 1 reconnects the client if it needs it,
 * message 2 flushes it, and any other id is only logged.
 */
package app.client;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import android.os.Handler;

public final class ClientHandler extends Handler {
    public final ApiClient client;

    public ClientHandler(ApiClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
        {
            // Holding the lock makes the needsReconnect check and the reconnect one step for other
            // lock holders; finally releases it even if reconnect throws.
            client.lock.lock();
            try {
                if (client.needsReconnect()) {
                    client.reconnect();
                }
            } finally {
                client.lock.unlock();
            }
            break;
        }
        case 2:
        {
            ApiClient.flush(this.client);
            break;
        }
        default:
            Log.w("GoogleApiClientImpl", "Unknown message id: " + msg.what);
            break;
        }
    }
}
