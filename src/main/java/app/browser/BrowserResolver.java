/*
 * Picks the package of an installed browser that both opens web links and exposes a custom tabs
 * service, and keeps the answer in a static field for later calls. It first looks up the default
 * VIEW handler, then probes every activity that handles the VIEW intent for the service. The
 * packages that pass are ranked by a fixed list of package names in preference order, then by the
 * default handler, then by query order.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import download.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class BrowserResolver {

    /**
     * Shared by all callers. Once it is non-null, every later call returns it without querying. A
     * null result is not remembered, so the whole lookup runs again on the next call.
     */
    public static String cachedPackage;

    public static String resolveCustomTabsPackage(Context context) {
        if (cachedPackage != null) {
            return cachedPackage;
        }

        // Get default VIEW intent handler
        PackageManager packageManager = context.getPackageManager();
        // The https URL only serves as a probe, so that the package manager reports which
        // activities open web links.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://login.example"));
        ResolveInfo defaultViewHandlerInfo = packageManager.resolveActivity(viewIntent, 0);
        String defaultViewHandlerPackageName = null;
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
        }
        Logger.logMessage("Default=" + defaultViewHandlerPackageName);

        // The numeric value is passed as the query's flags argument. The order of the returned
        // list decides the last-resort pick below.
        List < ResolveInfo > resolvedActs = packageManager.queryIntentActivities(viewIntent, 131072);
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActs) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            Logger.logMessage("Default loop=" + info.activityInfo.packageName);
            // A package counts as supporting custom tabs only when it declares a service for this
            // action. resolveService returns null for packages that do not.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }
        Logger.logMessage("supported=" + packagesSupportingCustomTabs.toString());

        // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
        // and service calls.
        if (packagesSupportingCustomTabs.isEmpty()) {
            cachedPackage = null;
        } else {
            // pick the first supported browser in order of preference
            if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                cachedPackage = "com.android.chrome";
            } else if (packagesSupportingCustomTabs.contains("org.mozilla.firefox")) {
                cachedPackage = "org.mozilla.firefox";
            } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                cachedPackage = "com.chrome.beta";
            } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                cachedPackage = "com.chrome.dev";
            } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                cachedPackage = "com.google.android.apps.chrome";
            } else if (packagesSupportingCustomTabs.contains("org.mozilla.rocket")) {
                cachedPackage = "org.mozilla.rocket";
            } else if (packagesSupportingCustomTabs.contains("org.mozilla.fennec_aurora")) {
                cachedPackage = "org.mozilla.fennec_aurora";
            } else if (packagesSupportingCustomTabs.contains("org.mozilla.firefox_beta")) {
                cachedPackage = "org.mozilla.firefox_beta";
            } else if (defaultViewHandlerPackageName != null
                    && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                cachedPackage = defaultViewHandlerPackageName;
            } else {
                // Example: if two unlisted packages qualify and neither is the default, the one
                // that queryIntentActivities returned first is chosen.
                cachedPackage = packagesSupportingCustomTabs.get(0);
            }
        }
        return cachedPackage;
    }
}
