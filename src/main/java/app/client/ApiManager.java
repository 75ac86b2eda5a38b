package app.client;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.HashMap;
import java.util.Map;

public final class ApiManager {

    /** One API's session; listener registrations are kept under their keys. */
    public static final class Session<O> {
        /**
         * Keyed by listener. A second registration under the same key replaces the first.
         */
        public final Map<ListenerHolder.ListenerKey<?>, PendingRegistration> registrations = new HashMap<>();
    }
}
