/*
 * Wraps an IBinder as an i_2, under the same descriptor string that j_2 passes when it dispatches.
 */
package i.i.a.b.h.i;

import android.os.IBinder;

public final class k_2 extends a implements i_2 {
    public k_2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
