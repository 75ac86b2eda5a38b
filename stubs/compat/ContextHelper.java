// Stand-in for the support library's context compat helper: the device-protected storage context.
package compat;

import android.content.Context;
import android.os.Build;

public final class ContextHelper {

    public static final class Storage {

        public static Context storageContext(Context context) {
            // Below API 24 gives context back, where ContextCompat gives null.
            return Build.VERSION.SDK_INT >= 24 ? context.createDeviceProtectedStorageContext() : context;
        }
    }
}
