/*
 * Adapts API calls to a task-based result: a subclass supplies doExecute, and execute runs it
 * against a session and turns any failure into an exception on the shared TaskCompletionSource,
 * mapping remote errors to a Status wrapped in ApiException.
 */
package app.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiCallTask<T> extends ApiCallBase {
    public final TaskCompletionSource<T> callback;

    public ApiCallTask(int type, TaskCompletionSource<T> callback) {
        super(type);
        this.callback = callback;
    }

    @Override
    public void setFailure(Status status) {
        this.callback.setException(new ApiException(status));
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
            this.callback.setException(new ApiException(status));
            throw e;
        } catch (RemoteException e) {
            Status status = StatusMapper.fromException(e);
            this.callback.setException(new ApiException(status));
        } catch (RuntimeException e) {
            this.callback.setException(e);
        }
    }

    public abstract void doExecute(ApiManager.Session<?> session) throws RemoteException;
}
