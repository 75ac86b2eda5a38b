/*
 * Call task of type 4 that looks up a pending registration by listener key in the session's
 * registration map. When no registration is stored for the key, it reports no required features,
 * says it cannot run, and on execution completes its callback with false.
 */
package app.client;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterListenerTask extends ApiCallTask<Boolean> {
    public final ListenerHolder.ListenerKey<?> key;

    public RegisterListenerTask(ListenerHolder.ListenerKey<?> key, final TaskCompletionSource<Boolean> callback) {
        super(4, callback);
        this.key = key;
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiManager.Session<?> session) {
        PendingRegistration pendingRegistration = session.registrations.get(this.key);
        if(pendingRegistration != null) {
            throw null;
        }
        return null;
    }

    @Override
    public final boolean canRun(ApiManager.Session<?> session) {
        PendingRegistration record = session.registrations.get(this.key);
        if(record != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final void doExecute(ApiManager.Session<?> session) {
        // Uses remove rather than get, so the key's entry leaves the session's map before anything
        // else is checked.
        PendingRegistration pendingRegistration = session.registrations.remove(this.key);
        if(pendingRegistration != null) {
            throw null;
        }
        this.callback.setResult(Boolean.FALSE);
    }

    @Override
    public final void onRelease(PendingCallTracker tracker, boolean register) {
    }
}
