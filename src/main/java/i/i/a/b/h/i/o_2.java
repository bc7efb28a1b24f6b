/*
 * Client-side proxy that packs each n_2 call into a Parcel from g and sends it under a fixed
 * transaction code. zza is the only method that reads a reply: it sends with l, unpacks a
 * Location, then recycles the reply. The rest send with q and read nothing back. In each method
 * the order of writes must match the order in which the receiving side reads them.
 */
package i.i.a.b.h.i;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class o_2 extends a implements n_2 {
    public o_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final Location zza(String packageName) {
        Parcel data = this.g();
        data.writeString(packageName);
        // Code 21; the reply is recycled only after the Location has been built from it.
        Parcel reply = this.l(21, data);
        Location location = m0_2.a(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

    @Override
    public final void Y0(i.i.a.b.i.k_2 callback, p_2 listener, String tag) throws RemoteException {
        Parcel data = this.g();
        // Parcelable arguments go through m0_2.c and binder interfaces through m0_2.b, in
        // parameter order.
        m0_2.c(data, callback);
        m0_2.b(data, listener);
        data.writeString(tag);
        this.q(63, data);
    }

    @Override
    public final void W0(i.i.a.b.i.g_2 request, PendingIntent pendingIntent, l_2 callback) throws RemoteException {
        Parcel data = this.g();
        m0_2.c(data, request);
        m0_2.c(data, pendingIntent);
        m0_2.b(data, callback);
        // Code 57 carries the request, the PendingIntent and then the callback binder.
        this.q(57, data);
    }

    @Override
    public final void i0(r0 locationRequest) throws RemoteException {
        Parcel data = this.g();
        m0_2.c(data, locationRequest);
        this.q(75, data);
    }

    @Override
    public final void G0(e0_2 listener) throws RemoteException {
        Parcel data = this.g();
        m0_2.c(data, listener);
        this.q(59, data);
    }

    @Override
    public final void D0(boolean enabled) throws RemoteException {
        Parcel data = this.g();
        m0_2.d(data, enabled);
        // Code 12 carries only the boolean, written with m0_2.d.
        this.q(12, data);
    }
}
