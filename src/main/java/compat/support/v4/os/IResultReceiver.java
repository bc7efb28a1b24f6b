/*
 * Binder interface that carries one call, onResult with an int code and an optional Bundle, across
 * processes. ResultReceiverStub is the receiving side: it registers itself under the descriptor
 * string and unpacks transaction 1 into onResult. ResultReceiverProxy is the sending side: it
 * packs the same fields into a one-way transaction on the remote IBinder. asInterface chooses
 * between them, so a caller in the stub's own process calls it directly.
 */
package compat.support.v4.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    void onResult(int i, Bundle bundle) throws RemoteException;

    abstract class ResultReceiverStub extends Binder implements IResultReceiver {
        public static class ResultReceiverProxy implements IResultReceiver {
            /**
             * Static fallback used by the proxy when transact returns false; null unless assigned
             * from outside.
             */
            public static IResultReceiver sDefaultImpl;
            public IBinder remote;

            public ResultReceiverProxy(IBinder remote2) {
                this.remote = remote2;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // compat.support.v4.os.IResultReceiver
            public void onResult(int result, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    // The token must match the descriptor that onTransact enforces, or the
                    // receiving side rejects the call.
                    _data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    _data.writeInt(result);
                    // A 1 or 0 flag precedes the Bundle so onTransact knows whether to read one; a
                    // null Bundle arrives as null.
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 makes the call one-way, so no reply parcel is passed and the method
                    // does not wait for the receiver to finish.
                    if (!this.remote.transact(1, _data, null, 1) && ResultReceiverStub.getDefaultImpl() != null) {
                        getDefaultImpl().onResult(result, data);
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

        public ResultReceiverStub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static IResultReceiver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the stub's own process this finds the object attached in the constructor and
            // returns it without a proxy.
            IInterface iin = obj.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (iin != null && (iin instanceof IResultReceiver)) {
                return (IResultReceiver) iin;
            }
            return new ResultReceiverProxy(obj);
        }

        public static IResultReceiver getDefaultImpl() {
            return ResultReceiverProxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                onResult(data.readInt(), data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
        }

    }
}
