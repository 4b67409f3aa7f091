/*
 * Wraps one SharedPreferences file that is private to the app. Each write uses commit, so it is on
 * disk before the setter returns, and reading a missing string gives "".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named set of the app's saved settings. */
public final class PreferenceStore {
	private final SharedPreferences prefs;

	public PreferenceStore(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	/**
	 * Wraps a SharedPreferences object the caller already has, in place of opening one by name.
	 */
	public PreferenceStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
