/*
 * Responds to the vibrate checkbox by setting its summary to the enabled or not-enabled string and
 * putting the new Boolean under vibrate in an editor of the private preferences file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3244229.LocalSettingsActivity;
import cn.zhui.client3244229.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
    private LocalSettingsActivity activity;
    private CheckBoxPreference checkBox;

    public VibratePreferenceListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
        this.activity = localSettingsActivity;
        this.checkBox = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // A true value shows the enables string and false shows notenabled.
        this.checkBox.setSummary(((Boolean) newValue).booleanValue() ? this.activity.getString(R.string.enables) : this.activity.getString(R.string.notenabled));
        this.activity.getSharedPreferences("cn.zhui.client3244229_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean) newValue).booleanValue());
        // Returning true lets the checkbox take the new state.
        return true;
    }
}
