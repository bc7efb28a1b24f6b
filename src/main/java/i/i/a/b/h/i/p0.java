/*
 * Parcelable request value holding a d0_2 settings object, a list of d_2 entries and an optional
 * tag, written as fields 1 to 3 and read back by q0. The static r and s are the defaults q0 uses
 * when a field is absent.
 */
package i.i.a.b.h.i;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class p0 extends i.i.a.b.e.p.v.a {
    public static final List<i.i.a.b.e.p.d_2> r;
    public static final i.i.a.b.i.d0_2 s;
    public static final Parcelable.Creator<p0> CREATOR;
    public i.i.a.b.i.d0_2 o;
    public List<i.i.a.b.e.p.d_2> p;
    @Nullable
    public String q;

    static {
        // This is Collections' shared immutable empty list, so a p0 read from a parcel without
        // field 2 cannot have entries added to p.
        r = Collections.emptyList();
        s = new i.i.a.b.i.d0_2();
        CREATOR = new q0();
    }

    public p0(i.i.a.b.i.d0_2 settings, List<i.i.a.b.e.p.d_2> requests, String tag) {
        super();
        this.o = settings;
        this.p = requests;
        this.q = tag;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (!(other instanceof p0)) {
            return false;
        }

        p0 that = (p0) other;
        // All three fields must match under p_2.a for two objects to be equal.
        if (!i.i.a.b.e.p.p_2.a(this.o, that.o) || !i.i.a.b.e.p.p_2.a(this.p, that.p) || !i.i.a.b.e.p.p_2.a(this.q, that.q)) {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // The hash uses o alone, so o must be non-null whenever hashCode is called.
        return this.o.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = i.i.a.b.e.p.v.c_2.a(parcel);
        // Field ids 1, 2 and 3 here must match the cases in q0.createFromParcel.
        i.i.a.b.e.p.v.c_2.q(parcel, 1, this.o, flags, false);
        i.i.a.b.e.p.v.c_2.v(parcel, 2, this.p, false);
        i.i.a.b.e.p.v.c_2.s(parcel, 3, this.q, false);
        i.i.a.b.e.p.v.c_2.b(parcel, start);
    }
}
