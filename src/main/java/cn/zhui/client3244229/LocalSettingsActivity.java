/*
 * Shows the device-only preferences from the local_settings resource, giving each a change
 * listener and a summary built from its stored value at startup. Each key looked up here must
 * exist in that resource with the matching preference type, or the casts and calls below fail. The
 * interval labels and values are loaded before any listener is attached.
 */
package cn.zhui.client3244229;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/** The settings kept on this device: notify in the background, how often to check, quiet hours and vibration. */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalEntries;
	public String[] intervalValues;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
		// A checkbox summary is one of two fixed strings, chosen by its current checked state.
		notify.setSummary(getString(notify.isChecked() ? R.string.enables : R.string.notenabled));
		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		// The interval shows its readable entry, not its stored value.
		interval.setSummary(interval.getEntry());
		ListPreference start = (ListPreference) findPreference("starttime");
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		// Times show the raw stored value followed by the minute label; a stored value of 30 gives
		// 30 followed by that label.
		start.setSummary(start.getValue() + getString(R.string.minute));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		end.setSummary(end.getValue() + getString(R.string.minute));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.enables : R.string.notenabled));
		// Android 13 and later need the notification permission requested at runtime; earlier
		// versions grant it at install.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			requestPermissions(new String[] { Manifest.permission.POST_NOTIFICATIONS }, 0);
		}
	}
}
