/*
 * Starts a request by wrapping the client and the k_2 request in a k0_2 with a null tag, then
 * returns whatever the client's g gives back for it.
 */
package i.i.a.b.h.i;

public final class j0_2 implements i.i.a.b.i.p_2 {
    public j0_2() {
        super();
    }

    @Override
    public final i.i.a.b.e.o.g_2<i.i.a.b.i.m_2> a(i.i.a.b.e.o.f_2 googleApiClient, i.i.a.b.i.k_2 locationRequest) {
        k0_2 fusedLocationResultCallback = new k0_2(this, googleApiClient, locationRequest, null);
        return googleApiClient.g(fusedLocationResultCallback);
    }
}
