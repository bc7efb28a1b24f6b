/*
 * Abstract contract for sending one request with a service, URL, JSON body and task code.
 */
package app.request;

import android.content.Context;

public abstract class ApiTask {

    public abstract void send(Context mContext, String service, String url, String json, int taskCode);
}
