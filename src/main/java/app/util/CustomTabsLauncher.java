/*
 * Opens a URL in a Custom Tab. The constructor binds to the Custom Tabs service of the browser
 * package named in the bind call and keeps the connected client in customTabsClient. It also
 * registers Application lifecycle callbacks that unbind the service once the owning activity is
 * destroyed. openUrl does not read customTabsClient, so launching works whether or not the bind
 * succeeded.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.content.ContextCompat;

import com.norrorex.on.R;

public class CustomTabsLauncher {

    /**
     * Set once the service connects and cleared to null on disconnect; it stays null until the
     * connection arrives.
     */
    public CustomTabsClient customTabsClient;
    public Activity activity;
    public String url="";

    public CustomTabsLauncher(Activity activity, String url) {
        this.activity=activity;
        this.url=url;

        final CustomTabsServiceConnection connection =
                new CustomTabsServiceConnection() {
                    @Override
                    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                        CustomTabsLauncher.this.customTabsClient = customTabsClient;
                    }
                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        CustomTabsLauncher.this.customTabsClient = null;
                    }
                };
        // The boolean result of the bind is ignored. If that package is absent, no connection is
        // made and customTabsClient stays null.
        CustomTabsClient.bindCustomTabsService(activity, "com.android.chrome", connection);
        final Activity owner = activity;
        // The callback is registered on the Application, not the activity, so it still fires when
        // the activity is destroyed. Each launcher instance adds its own callback.
        owner.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // Destruction of any other activity in the app is ignored.
                if (destroyed == owner) {
                    // Unbinding keeps the service connection from outliving the activity.
                    // Unregistering the callback afterwards drops the Application's reference to
                    // it, and with it the owner.
                    owner.unbindService(connection);
                    owner.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {}
            @Override
            public void onActivityStarted(Activity a) {}
            @Override
            public void onActivityResumed(Activity a) {}
            @Override
            public void onActivityPaused(Activity a) {}
            @Override
            public void onActivityStopped(Activity a) {}
            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {}
        });
    }

    public void openUrl(){
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(activity,R.color.colorPrimary));


        // The decoded bitmap becomes the tab's close button in place of the default icon.
        Bitmap bMap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.menu_arrow_back);
        builder.setCloseButtonIcon(bMap);

        CustomTabsIntent customTabs = builder.build();
        customTabs.launchUrl(activity, Uri.parse(url));

    }
}
