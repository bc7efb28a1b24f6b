/*
 * Adapts an n0_2 to i0_2: a passes it to the static n0_2.t0, and b returns what its E gives.
 */
package i.i.a.b.h.i;

import android.os.IInterface;

public final class o0_2 implements i0_2 {
    public final n0_2 a;

    public o0_2(n0_2 gmsClient) {
        super();
        this.a = gmsClient;
    }

    @Override
    public final void a() {
        n0_2.t0(this.a);
    }

    @Override
    public final IInterface b() {
        return this.a.E();
    }
}
