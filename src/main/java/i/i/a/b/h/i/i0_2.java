/*
 * Generic interface: a takes no arguments and b yields an IInterface of type T; o0_2 implements
 * it.
 */
package i.i.a.b.h.i;

import android.os.IInterface;

public interface i0_2<T extends IInterface> {
    void a();

    T b();
}
