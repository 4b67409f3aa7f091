/*
 * Handles a change to the end-time list preference: shows the chosen value followed by the minute
 * string as its summary and saves it as a string under endtime in the private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3244229.LocalSettingsActivity;
import cn.zhui.client3244229.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private ListPreference listPreference;

    public EndTimePreferenceListener(LocalSettingsActivity localSettingsActivity, ListPreference listPreference) {
        this.activity = localSettingsActivity;
        this.listPreference = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The list supplies its value as a String, so it is joined to the minute text as it is,
        // without being parsed into a number.
        this.listPreference.setSummary(((String) newValue) + this.activity.getString(R.string.minute));
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3244229_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("endtime", (String) newValue);
        editor.commit();
        // Returning true also lets the preference keep the new value under its own key.
        return true;
    }
}
