/*
 * Receiving side of the fused location callback binder: for transaction code 1, g reads a d_2 from
 * data and passes it to D.
 */
package i.i.a.b.h.i;

import android.os.Parcel;

public abstract class j_2 extends z_2 implements i_2 {
    public j_2() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean g(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            this.D(m0_2.a(data, d_2.CREATOR));
            return true;
        }

        // For any other code nothing is read from data and false is returned.
        return false;
    }
}
