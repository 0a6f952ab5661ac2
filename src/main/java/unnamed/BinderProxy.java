/*
 * Base for binder client proxies. newParcel starts a request parcel stamped with the interface
 * descriptor. transact sends that parcel to the remote binder, rethrows any exception the remote
 * side wrote into the reply, and recycles both parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BinderProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;
    public final int kind;

    public BinderProxy(IBinder binder, String descriptor, int kind) {
        this.kind = kind;
        this.remote = binder;
        this.descriptor = descriptor;
    }

    public Parcel newParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        // Both branches return the same binder, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return this.remote;
            default:
                return this.remote;
        }
    }

    /**
     * Takes ownership of parcel: it is recycled here even when the call fails, so callers must not
     * reuse it. Flags 0 makes this a two-way call that waits for the reply.
     */
    public void transact(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // Any failure, including RemoteException, escapes unchecked; sneakyThrow never
            // returns, and the throw statement only satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
