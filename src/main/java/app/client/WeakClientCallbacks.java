/*
 * Holds the client only weakly so this callback does not keep it alive; x flushes the client only
 * if it has not yet been collected.
 */
package app.client;

import java.lang.ref.WeakReference;

public final class WeakClientCallbacks extends android.support.v4.media.b_2 {
    public WeakReference<ApiClient> clientRef;

    public WeakClientCallbacks(ApiClient client) {
        this.clientRef = new WeakReference<>(client);
    }

    @Override
    public final void x() {
        ApiClient client = this.clientRef.get();
        if(client != null) {
            ApiClient.flush(client);
        }
    }
}
