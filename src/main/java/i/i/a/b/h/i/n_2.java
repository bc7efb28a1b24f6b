/*
 * Binder interface to the location manager service, which o_2 implements as transactions. Every
 * method except zza declares RemoteException.
 */
package i.i.a.b.h.i;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface n_2 extends IInterface {
    Location zza(String packageName);

    void Y0(i.i.a.b.i.k_2 callback, p_2 listener, String tag) throws RemoteException;

    void W0(i.i.a.b.i.g_2 request, PendingIntent pendingIntent, l_2 callback) throws RemoteException;

    void i0(r0 locationRequest) throws RemoteException;

    void G0(e0_2 listener) throws RemoteException;

    void D0(boolean enabled) throws RemoteException;
}
