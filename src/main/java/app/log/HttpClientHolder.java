/*
 * Keeps one shared OkHttpClient that follows redirects, speaks only HTTP/1.1, and uses 30 second
 * read and write timeouts and a 15 second connect timeout. getClient returns null until init has
 * run, and each call to init replaces the client.
 */
package app.log;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import android.content.Context;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class HttpClientHolder {
    public static OkHttpClient client;

    public static OkHttpClient getClient() {
        return client;
    }

    public static void init(final Context context) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.followRedirects(true);
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));

        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(15, TimeUnit.SECONDS);

        client = builder.build();
    }
}
