package i.i.a.b.h.i;

import android.os.IInterface;

/**
 * Binder interface for fused location provider callbacks, with a single entry, D, that receives a
 * d_2.
 */
public interface i_2 extends IInterface {
    void D(d_2 result);
}
