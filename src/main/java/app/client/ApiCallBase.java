/*
 * Base of calls made on an ApiManager session. Subclasses report a failure either as a Status or
 * as a RuntimeException, and execute may throw DeadObjectException when the remote process has
 * gone.
 */
package app.client;

import android.os.DeadObjectException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

/**
 * A call run on an API session; the type tells the kind of call.
 */
public abstract class ApiCallBase {
    public final int type;

    public ApiCallBase(int type) {
        this.type = type;
    }

    public abstract void setFailure(Status status);

    public abstract void setException(RuntimeException e);

    public abstract void execute(ApiManager.Session<?> session) throws DeadObjectException;

    public abstract Feature[] getRequiredFeatures(ApiManager.Session<?> session);

    public abstract boolean canRun(ApiManager.Session<?> session);

    public abstract void onRelease(PendingCallTracker tracker, boolean register);
}
