/*
 * Carries a geofencing request and its PendingIntent through the client call pipeline; when run
 * against a client, s passes both to x0 on y_2, with this object as the result holder.
 */
package i.i.a.b.h.i;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class g_2 extends h_2 {
    public final i.i.a.b.i.g_2 s;
    public final PendingIntent t;

    public g_2(f_2 api, i.i.a.b.e.o.f_2 googleApiClient, i.i.a.b.i.g_2 geofencingRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.s = geofencingRequest;
        this.t = pendingIntent;
    }

    @Override
    public final void s(i.i.a.b.e.o.a.b client) throws RemoteException {
        ((y_2) client).x0(this.s, this.t, this);
    }
}
