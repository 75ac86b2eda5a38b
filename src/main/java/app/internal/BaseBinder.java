/*
 * Base for Binder services that decode their own calls. It registers itself as the local interface
 * for one descriptor, then checks the token on each user-range call and passes the call to the
 * subclass's handleTransaction.
 */
package app.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A Binder for one interface: calls carrying its token go to handleTransaction. */
public abstract class BaseBinder extends Binder implements IInterface {

    public BaseBinder(String descriptor) {
        // After this, queryLocalInterface for the descriptor returns this object, so callers in
        // the same process reach it directly.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions and get Binder's default
        // handling with no token check.
        if (code > IBinder.LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        // Throws SecurityException on a token mismatch, so handleTransaction can start reading
        // arguments at once.
        data.enforceInterface(getInterfaceDescriptor());
        return handleTransaction(code, data, reply, flags);
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
