/*
 * Pending location call built around a k_2 request. f turns a Status into a new m_2 result, and s
 * sends the request to z0 on the y_2 client with this object as callback, along with the stored
 * tag.
 */
package i.i.a.b.h.i;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class k0_2 extends i.i.a.b.i.j_2.a {
    public final i.i.a.b.i.k_2 s;
    public final String t;

    public k0_2(j0_2 api, i.i.a.b.e.o.f_2 googleApiClient, i.i.a.b.i.k_2 locationRequest, String tag) {
        super(googleApiClient);
        this.s = locationRequest;
        this.t = null;
    }

    @Override
    public final i.i.a.b.e.o.l_2 f(Status status) {
        return new i.i.a.b.i.m_2(status);
    }

    @Override
    public final void s(i.i.a.b.e.o.a.b client) throws RemoteException {
        ((y_2) client).z0(this.s, this, this.t);
    }
}
