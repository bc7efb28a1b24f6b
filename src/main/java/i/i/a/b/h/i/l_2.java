/*
 * Binder interface for three geofencer callbacks, each taking a status code plus either id strings
 * or a PendingIntent.
 */
package i.i.a.b.h.i;

import android.app.PendingIntent;
import android.os.IInterface;

public interface l_2 extends IInterface {
    void c1(int statusCode, String[] ids);

    void N0(int statusCode, String[] ids);

    void f0(int statusCode, PendingIntent pendingIntent);
}
