/*
 * Wraps one SharedPreferences file, opened in private mode on every call, behind a lazily created
 * static instance. Readers return null, "0" or 0 when a key is absent. Writers commit
 * synchronously, one key per call. The file name is a static field that the constructor
 * overwrites, so all instances read and write the same file.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

	public final Context context;
	/**
	 * Defaults to "my_spear". Because the constructor reassigns it, constructing with another name
	 * moves every instance to that file.
	 */
	public static String prefName = "my_spear";

	public static Preferences instance;

	public Preferences(Context context, String prefName) {
		this.context = context;
		Preferences.prefName = prefName;
	}

	/**
	 * Behaves exactly like the Context overload: the first call's context is kept, and later
	 * arguments are ignored.
	 */
	public static Preferences getInstance(Activity activity) {
		if(null == instance) {
			instance = new Preferences(activity, prefName);
		}

		return instance;
	}

	public static Preferences getInstance(Context activity) {
		if(null == instance) {
			instance = new Preferences(activity, prefName);
		}

		return instance;
	}

	public String getString2(String key) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		return settings.getString(key, null);
	}
	
	/**
	 * An absent key returns the string "0", not null.
	 */
	public String getStringOrZero(String key) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		return settings.getString(key, "0");
	}
	
	public String getOptionalString(String key) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		return settings.getString(key, null);
	}

	public int getInt2(String key) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		return settings.getInt(key, 0);
	}

	/**
	 * SharedPreferences throws ClassCastException when the key holds a value of another type. That
	 * case, like an absent key, returns 0.
	 */
	public long getLong(String key) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		
		long value = 0l;
		try {
			value = settings.getLong(key, 0l);
		} catch(Exception e) {
		}
		
		return value;
	}
	
	public void putLong(String key, long value) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		// commit writes to disk before returning. Its boolean result is ignored, so a failed write
		// goes unnoticed.
		editor.commit();
	}

	public void putInt(String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void putString(String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void clearValue(String key) {
		SharedPreferences settings = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Putting a null string removes the key, so getString2 then returns null and
		// getStringOrZero returns "0".
		editor.putString(key, null);
		editor.commit();
	}
}
