/*
 * Builds two checkboxes in code. Each starts from its stored switch and writes back on every
 * change, so there is no save step and the screen keeps no state of its own.
 */
package com.torneza.android.account;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.cydetec.common.business.PushSettingSharedPreferences;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * Push settings: whether a pushed notification sounds and vibrates, kept where the notification
 * builder reads them.
 */
public class PushSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final PushSettingSharedPreferences preferences = PushSettingSharedPreferences.getInstance();

        CheckBox sound = new CheckBox(this);
        sound.setText(R.string.push_setting_sound);
        // Switches are stored as ints and only 1 reads as on, so an unset or other stored value
        // shows unchecked.
        sound.setChecked(preferences.getSoundSwitcher() == 1);
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes 1 or 0 on each toggle; setChecked runs before this listener is attached,
                // so the initial state causes no write.
                preferences.setSoundSwitcher(isChecked ? 1 : 0);
            }
        });
        root.addView(sound);

        CheckBox vibrate = new CheckBox(this);
        vibrate.setText(R.string.push_setting_vibrate);
        vibrate.setChecked(preferences.getVibrateSwitcher() == 1);
        vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.setVibrateSwitcher(isChecked ? 1 : 0);
            }
        });
        root.addView(vibrate);
        setContentView(root);
    }
}
