package app.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import apiresult.ApiStatusException;
import task.TaskCompletion;

/**
 * Runs a call and reports its outcome only through the completion callback, never by throwing,
 * except a dead remote object.
 */
public abstract class ApiCallTask<T> extends ApiCallBase {
    public final TaskCompletion<T> callback;

    public ApiCallTask(int type, TaskCompletion<T> callback) {
        super(type);
        this.callback = callback;
    }

    @Override
    public void setFailure(Status status) {
        this.callback.setException(new ApiStatusException(status));
    }

    @Override
    public void setException(RuntimeException e) {
        this.callback.setException(e);
    }

    @Override
    public final void execute(ApiManager.Session<?> session) throws DeadObjectException {
        try {
            this.doExecute(session);
        } catch (DeadObjectException e) {
            Status status = StatusMapper.fromException(e);
            this.callback.setException(new ApiStatusException(status));
            // A dead remote object is passed to the callback and also rethrown, so the caller can
            // react to the lost connection.
            throw e;
        } catch (RemoteException e) {
            Status status = StatusMapper.fromException(e);
            this.callback.setException(new ApiStatusException(status));
        } catch (RuntimeException e) {
            this.callback.setException(e);
        }
    }

    public abstract void doExecute(ApiManager.Session<?> session) throws RemoteException;
}
