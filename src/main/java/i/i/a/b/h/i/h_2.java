/*
 * Base for calls whose result is just the Status: f returns the given Status unchanged as its l_2
 * result.
 */
package i.i.a.b.h.i;

import com.google.android.gms.common.api.Status;

public abstract class h_2 extends i.i.a.b.i.j_2.a {
    public h_2(i.i.a.b.e.o.f_2 googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public i.i.a.b.e.o.l_2 f(Status status) {
        return status;
    }
}
