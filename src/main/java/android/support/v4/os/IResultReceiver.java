/*
 * Carries one call, send(result code, optional Bundle), across a binder. Proxy.send writes the
 * interface token, the code, a 0/1 flag and the bundle into a parcel and sends it as a one-way
 * transaction. Stub.onTransact reads those values back in the same order and calls the receiving
 * object's send. asInterface hands back the receiver itself when it lives in this process, so such
 * calls skip the parcel.
 */
package android.support.v4.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives a result code and data across a binder (the interface ResultReceiver wraps).
 */
public interface IResultReceiver extends IInterface {
    /**
     * Written as the token by Proxy.send, checked by onTransact, and the key queryLocalInterface
     * looks up.
     */
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    void send(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements IResultReceiver {

        public Stub() {
            // Registers this stub so queryLocalInterface on its binder returns it and asInterface
            // skips the proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object when the binder is in this process, else a proxy that calls it.
         */
        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IResultReceiver) {
                return (IResultReceiver) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // send is the only transaction this stub handles; any other code falls through to
            // Binder's default handling.
            if (code == FIRST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
                int resultCode = data.readInt();
                // Matches the flag Proxy.send writes: 1 means a bundle follows, 0 means the
                // receiver gets null.
                Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                send(resultCode, resultData);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IResultReceiver {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void send(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Sent one-way, so the call returns without waiting for the receiver and there
                    // is no reply parcel.
                    remote.transact(FIRST_CALL_TRANSACTION, data, null, FLAG_ONEWAY);
                } finally {
                    // In finally so the parcel goes back to the pool even when transact throws.
                    data.recycle();
                }
            }
        }
    }
}
