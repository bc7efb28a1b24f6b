/*
 * Rebuilds a p0 from a Parcel, reading fields until the position reaches the end value that z
 * returns. Id 1 is the settings object, 2 the d_2 list and 3 the tag; any other id is skipped with
 * y.
 */
package i.i.a.b.h.i;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class q0 implements Parcelable.Creator {
    public q0() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = i.i.a.b.e.p.v.b.z(parcel);
        // Defaults come from p0's statics, so a parcel missing field 1 or 2 yields the shared s
        // instance or the empty r list rather than null.
        i.i.a.b.i.d0_2 settings = p0.s;
        List requests = p0.r;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int header = i.i.a.b.e.p.v.b.r(parcel);
            switch (i.i.a.b.e.p.v.b.j(header)) {
                case 1: {
                    settings = i.i.a.b.e.p.v.b.d(parcel, header, i.i.a.b.i.d0_2.CREATOR);
                    break;
                }
                case 2: {
                    requests = i.i.a.b.e.p.v.b.h(parcel, header, i.i.a.b.e.p.d_2.CREATOR);
                    break;
                }
                case 3: {
                    tag = i.i.a.b.e.p.v.b.e(parcel, header);
                    break;
                }
                default: {
                    i.i.a.b.e.p.v.b.y(parcel, header);
                    break;
                }
            }
        }

        i.i.a.b.e.p.v.b.i(parcel, end);
        // The tag stays null when field 3 is absent.
        return new p0(settings, requests, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new p0[size];
    }
}
