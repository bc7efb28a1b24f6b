/*
 * Holds a small three-string record and builds, once per process, the content URI of the download
 * provider from the app's package name.
 */
package app.provider;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StorageUtils {

    public static final class Storage {
        /**
         * Arguments are stored out of order: label goes to third, first to first, state to second.
         */
        public Storage(@NonNull String label, String first, String state) {
            this.first = first;
            this.second = state;
            this.third = label;

        }

        public String first;
        public String second;
        public String third;
    }

    @Nullable
    public static Uri cachedUri;

    @Nullable
    public static Uri getProviderUri(@NonNull Context context) {
        // The first context's package name fixes the URI for every later call.
        if (cachedUri == null) {
            final String authority = String.format("content://%s.huxq17.download-provider", context.getPackageName());
            cachedUri = Uri.parse(authority);
        }
        return cachedUri;
    }
}
