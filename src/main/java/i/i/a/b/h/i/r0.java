/*
 * Parcelable that carries a version, a p0 request and two callback binders. The constructor turns
 * the raw IBinders into interface objects, and writeToParcel turns them back into binders with
 * asBinder as fields 3 and 4. Either callback may be null on both paths.
 */
package i.i.a.b.h.i;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class r0 extends i.i.a.b.e.p.v.a {
    public static final Parcelable.Creator<r0> CREATOR;
    public int o;
    public p0 p;
    public i.i.a.b.i.k0_2 q;
    public i_2 r;

    static {
        CREATOR = new s0();
    }

    public r0(int version, p0 request, IBinder callback, IBinder fusedCallback) {
        super();
        this.o = version;
        this.p = request;
        i_2 proxy = null;
        if (callback == null) {
            this.q = null;
        }
        else {
            // A non-null callback binder is converted by l0_2.l; a null binder leaves q null.
            this.q = i.i.a.b.i.l0_2.l(callback);
        }

        if (fusedCallback != null && fusedCallback != null) {
            // If the binder belongs to this process, queryLocalInterface returns its i_2 object
            // and that is used directly; otherwise a k_2 wraps the binder.
            IInterface local = fusedCallback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (local instanceof i_2) {
                proxy = (i_2) local;
            }
            else {
                proxy = new k_2(fusedCallback);
            }
        }

        this.r = proxy;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = i.i.a.b.e.p.v.c_2.a(parcel);
        // Fields are written as ids 1 to 4, in the same order the constructor takes them.
        i.i.a.b.e.p.v.c_2.l(parcel, 1, this.o);
        i.i.a.b.e.p.v.c_2.q(parcel, 2, this.p, flags, false);
        IInterface callback = this.q;
        IBinder callbackBinder;
        if (callback == null) {
            callbackBinder = null;
        }
        else {
            callbackBinder = callback.asBinder();
        }

        // A null callback is written as a null binder, which the constructor maps back to a null
        // q.
        i.i.a.b.e.p.v.c_2.k(parcel, 3, callbackBinder, false);
        IInterface fusedCallback = this.r;
        IBinder fusedCallbackBinder;
        if (fusedCallback == null) {
            fusedCallbackBinder = null;
        }
        else {
            fusedCallbackBinder = fusedCallback.asBinder();
        }

        i.i.a.b.e.p.v.c_2.k(parcel, 4, fusedCallbackBinder, false);
        i.i.a.b.e.p.v.c_2.b(parcel, start);
    }
}
