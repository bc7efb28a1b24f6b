/*
 * Binder interface for settings callbacks, whose single method V receives an m_2 result.
 */
package i.i.a.b.h.i;

import android.os.IInterface;

public interface p_2 extends IInterface {
    void V(i.i.a.b.i.m_2 result);
}
