/*
 * Keeps a debug flag and a folder name in a private SharedPreferences file. Reads return false and
 * null when nothing was saved.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper over {@link SharedPreferences} for storing the debug flag and the folder name.
 */

public class PickerPrefs {
    public SharedPreferences preferences;

    public PickerPrefs(Context context) {
        preferences = context.getSharedPreferences("com.kbeanie.multipicker.preferences", Context.MODE_PRIVATE);
    }

    public void setDebug(boolean debug) {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean("key_debug", debug).apply();
    }

    public boolean isDebug() {
        return preferences.getBoolean("key_debug", false);
    }

    public void setFolderName(String folderName) {
        preferences.edit().putString("folder_name", folderName).apply();
    }

    public String getFolderName() {
        return preferences.getString("folder_name", null);
    }
}
