/*
 * Turns a RemoteException into a REMOTE_EXCEPTION Status whose message is the class's simple name,
 * a colon and the localized message, as in "RemoteException: gone".
 */
package app.client;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class StatusMapper {

    public static Status fromException(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
