/*
 * Reacts to a new check-interval choice on the local settings screen. It shows the matching entry
 * as the preference summary and saves the value under "interval" in the app's default preferences
 * file. It also restarts CheckNewService when the serverbackground string resource is "http".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3244229.CheckNewService;
import cn.zhui.client3244229.LocalSettingsActivity;
import cn.zhui.client3244229.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener{

	private LocalSettingsActivity settingsActivity;
	private ListPreference intervalPreference;
	
	public IntervalPreferenceListener(LocalSettingsActivity settingsActivity, ListPreference intervalPreference){
		this.settingsActivity = settingsActivity;
		this.intervalPreference = intervalPreference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object value) {
		// Find the position of the chosen value among the interval values
		int i = 0;
		// Only the first three values are compared. Choosing intervalValues[1] stops the loop at i
		// = 1 and shows intervalEntries[1] as the summary.
		while (i < 3 && !this.settingsActivity.intervalValues[i].equals(value))
			i++;
		this.intervalPreference.setSummary(this.settingsActivity.intervalEntries[i]);

		SharedPreferences.Editor editor = this.settingsActivity.getSharedPreferences("cn.zhui.client3244229_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) value);
		// commit writes before returning, so the value is stored by the time the service is
		// restarted.
		editor.commit();
		// Restart the check service
		if (this.settingsActivity.getString(R.string.serverbackground).equals("http")) {
			// The service is stopped before it is started, so a running instance ends and a fresh
			// start is issued.
			this.settingsActivity.stopService(new Intent(this.settingsActivity, CheckNewService.class));
			this.settingsActivity.startService(new Intent(this.settingsActivity, CheckNewService.class));
		}
		// Returning true lets the preference itself persist the new value as well.
		return true;
	}

}
