/*
 * Holds three activity lifecycle hooks whose default bodies do nothing.
 */
package app.util;

import android.app.Activity;

public class ActivityObserver {
    public void onCreate(Activity activity) {}
    public void onPause(Activity activity) {}
    public void onDestroy(Activity activity) {}
}
