/*
 * Shows or hides a floating action button from one record looked up by name. The record is read
 * off the main thread and the button is changed on it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import app.jalvilia.store.AppsListRepository;

import jalvilia.roomdb.tables.AppsListT;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActionButtonUpdater {
    public AppsListRepository database;
    public ActionButtonUpdater(Context context) {

    }

    public void updateFabVisibility(Activity activity, String name, FloatingActionButton fab) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The repository is built and queried on a new background thread, so the read
                // never blocks the UI; the field is replaced on every call.
                database = new AppsListRepository(activity);
                AppsListT t = database.getByName(name);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a found record with action type 1 shows the button; a missing
                        // record or any other type hides it.
                        if (t != null && t.getActionType() == 1) {
                            fab.show();
                        } else {
                            fab.hide();
                        }
                    }
                });
            }
        }).start();
    }

    public void onItemSelected(int position) {
    }
}
