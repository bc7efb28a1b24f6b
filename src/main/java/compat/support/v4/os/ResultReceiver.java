/*
 * Parcelable holder for a result callback that can cross processes. Writing it to a Parcel stores
 * a binder, creating a ReceiverStub on first use. Reading it back builds an instance whose
 * receiver is a proxy to that binder. send then either runs onReceiveResult locally, through
 * handler when one is set, or forwards the result to the remote receiver, whose stub calls
 * onReceiveResult on the original object.
 */
package compat.support.v4.os;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {

        @Override // android.os.Parcelable.Creator
        public ResultReceiver createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    // When null, results run on whichever thread delivers them instead of being posted.
    public final Handler handler;
    public final boolean isLocal;
    public IResultReceiver receiver;

    public class ResultRunnable implements Runnable {
        public final Bundle resultData;
        public final int resultCode;

        public ResultRunnable(int resultCode2, Bundle resultData2) {
            this.resultCode = resultCode2;
            this.resultData = resultData2;
        }

        @Override
        public void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    // Empty by default; subclasses override it to handle each delivered result.
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ResultReceiver(Parcel in) {
        this.isLocal = false;
        this.handler = null;
        // asInterface returns null for a null binder, which leaves receiver null and makes send do
        // nothing.
        this.receiver = IResultReceiver.ResultReceiverStub.asInterface(in.readStrongBinder());
    }

    public void send(int resultCode, Bundle resultData) {
        if (this.isLocal) {
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.post(new ResultRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        } else if (this.receiver != null) {
            try {
                this.receiver.onResult(resultCode, resultData);
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes share one lazily created stub instead of each creating
        // its own.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new ReceiverStub();
            }
            out.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public class ReceiverStub extends IResultReceiver.ResultReceiverStub {
        public ReceiverStub() {
        }

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            if (ResultReceiver.this.handler != null) {
                // Posting moves the callback onto the handler's thread, and the incoming binder
                // call returns without waiting for it.
                ResultReceiver.this.handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                ResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }
}
