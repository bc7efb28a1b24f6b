/*
 * Receiving side of the settings callback binder: code 1 reads an m_2 from data and passes it to
 * V; any other code returns false without reading.
 */
package i.i.a.b.h.i;

import android.os.Parcel;

public abstract class q_2 extends z_2 implements p_2 {
    public q_2() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public final boolean g(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            this.V(m0_2.a(data, i.i.a.b.i.m_2.CREATOR));
            return true;
        }

        return false;
    }
}
