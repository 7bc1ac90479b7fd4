package com.alvivex.rtoindia.welcome;

import android.widget.CompoundButton;

class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    /**
     * Parameterized constructor initializes activity from the caller
     *
     * @param settingActivity activity to access instance variables from parent
     */
    SettingsSwitchListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    /**
     * Method is called when Checked state of switch is changed
     * stores the switch state as "1" or "0"
     *
     * @param compoundButton switch indicating control
     * @param isChecked      switch on or off value state
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Written on every toggle, without waiting for Save. SettingActivity treats only "1" as
        // on.
        if (isChecked)
            activity.prefs.setNotification("1");
        else
            activity.prefs.setNotification("0");
    }
}
