/*
 * Rebuilds a g0_2 from a Parcel by reading tagged fields until the position reaches the end value
 * that z returns. For each field, r reads its header and j picks out its id. Ids 1 to 9 fill a
 * local, and any other id is skipped with y. Each local gets a default before the loop, so a field
 * that is absent keeps that value.
 */
package i.i.a.b.h.i;

import android.os.Parcel;
import android.os.Parcelable;

public final class h0_2 implements Parcelable.Creator {
    public h0_2() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = i.i.a.b.e.p.v.b.z(parcel);
        double latitude = 0;
        double longitude = 0;
        String id = null;
        long expirationDuration = 0;
        float radiusKm = 0;
        int loiteringDelayMs = 0;
        // Responsiveness defaults to -1, not 0, so a parcel without field 9 yields -1.
        int responsiveness = -1;
        int transitionTypes = 0;
        // Type starts at 0, cast from transitionTypes before anything is read; only field 3
        // changes it.
        short type = (short) transitionTypes;
        while (parcel.dataPosition() < end) {
            int header = i.i.a.b.e.p.v.b.r(parcel);
            // The snapshot is written back in every case except 4, so only field 4 changes
            // latitude.
            double latitude1 = latitude;
            switch (i.i.a.b.e.p.v.b.j(header)) {
                case 1: {
                    id = i.i.a.b.e.p.v.b.e(parcel, header);
                    latitude = latitude1;
                    break;
                }
                case 2: {
                    expirationDuration = i.i.a.b.e.p.v.b.u(parcel, header);
                    latitude = latitude1;
                    break;
                }
                case 3: {
                    type = i.i.a.b.e.p.v.b.w(parcel, header);
                    latitude = latitude1;
                    break;
                }
                case 4: {
                    latitude = i.i.a.b.e.p.v.b.n(parcel, header);
                    break;
                }
                case 5: {
                    longitude = i.i.a.b.e.p.v.b.n(parcel, header);
                    latitude = latitude1;
                    break;
                }
                case 6: {
                    radiusKm = i.i.a.b.e.p.v.b.p(parcel, header);
                    latitude = latitude1;
                    break;
                }
                case 7: {
                    transitionTypes = i.i.a.b.e.p.v.b.t(parcel, header);
                    latitude = latitude1;
                    break;
                }
                case 8: {
                    loiteringDelayMs = i.i.a.b.e.p.v.b.t(parcel, header);
                    latitude = latitude1;
                    break;
                }
                case 9: {
                    responsiveness = i.i.a.b.e.p.v.b.t(parcel, header);
                    latitude = latitude1;
                    break;
                }
                default: {
                    i.i.a.b.e.p.v.b.y(parcel, header);
                    latitude = latitude1;
                    break;
                }
            }
        }

        // Once the loop stops, i is given the parcel and the end position.
        i.i.a.b.e.p.v.b.i(parcel, end);
        // Argument order differs from field id order: transitionTypes (id 7) is passed second and
        // type (id 3) third.
        return new g0_2(id, transitionTypes, type, latitude, longitude, radiusKm, expirationDuration, loiteringDelayMs, responsiveness);
    }

    @Override
    public final Object[] newArray(int size) {
        return new g0_2[size];
    }
}
