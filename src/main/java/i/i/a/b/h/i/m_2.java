/*
 * Decodes incoming geofencer callback transactions. Each case reads the int status code first and
 * then the payload, and calls the matching l_2 method.
 */
package i.i.a.b.h.i;

import android.app.PendingIntent;
import android.os.Parcel;

public abstract class m_2 extends z_2 implements l_2 {
    public m_2() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    public final boolean g(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                // Code 1 goes to N0 and code 2 to c1, the reverse of their order in l_2; swapping
                // them would send each id list to the wrong method.
                this.N0(data.readInt(), data.createStringArray());
                return true;
            }
            case 2: {
                this.c1(data.readInt(), data.createStringArray());
                return true;
            }
            case 3: {
                this.f0(data.readInt(), m0_2.a(data, PendingIntent.CREATOR));
                return true;
            }
        }

        // Unknown codes read nothing and return false.
        return false;
    }
}
