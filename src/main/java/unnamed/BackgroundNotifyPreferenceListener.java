/*
 * Reacts to the background-notification checkbox being toggled. It starts or stops the service
 * chosen by the serverbackground string resource, updates the checkbox summary, and saves the new
 * state under bgnotification in the private preferences file. Returning true lets the preference
 * framework keep the value as well.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3244229.CheckNewService;
import cn.zhui.client3244229.LocalSettingsActivity;
import cn.zhui.client3244229.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference checkBox;

    public BackgroundNotifyPreferenceListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
        this.activity = localSettingsActivity;
        this.checkBox = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3244229_preferences", Context.MODE_PRIVATE).edit();
        // The new value of a CheckBoxPreference arrives as a Boolean; true means the box has just
        // been ticked.
        if (((Boolean) newValue).booleanValue()) {
            // The resource picks the service: "http" selects CheckNewService and "socket" selects
            // TuisongService; any other value starts neither, but the summary and saved flag still
            // change.
            if (this.activity.getString(R.string.serverbackground).equals("http")) {
                this.activity.startService(new Intent(this.activity, CheckNewService.class));
            }
            if (this.activity.getString(R.string.serverbackground).equals("socket")) {
                this.activity.startService(new Intent(this.activity, TuisongService.class));
            }
            this.checkBox.setSummary(this.activity.getString(R.string.enables));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else {
            // Stopping mirrors the start branch, so the resource must hold the same value when the
            // box is cleared as when it was ticked.
            if (this.activity.getString(R.string.serverbackground).equals("http")) {
                this.activity.stopService(new Intent(this.activity, CheckNewService.class));
            }
            if (this.activity.getString(R.string.serverbackground).equals("socket")) {
                this.activity.stopService(new Intent(this.activity, TuisongService.class));
            }
            this.checkBox.setSummary(this.activity.getString(R.string.notenabled));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        return true;
    }
}
