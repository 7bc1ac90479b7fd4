/*
 * Keeps the English and Hindi switches of SettingActivity mutually exclusive and saves the chosen
 * language code in its prefs. Checking English selects "en", and unchecking it falls back to "hi".
 */
package com.alvivex.rtoindia.welcome;

import android.widget.CompoundButton;

class EnglishSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    /**
     * Parameterized constructor initializes activity from the caller
     *
     * @param settingActivity activity to access instance variables from parent
     */
    EnglishSwitchListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.prefs.setLanguage("en");
            // Unchecking Hindi fires HindiSwitchListener, which also writes "en" and re-checks
            // English. CompoundButton notifies listeners only on a real state change, so the chain
            // stops there.
            activity.hindiSwitch.setChecked(false);
            activity.englishSwitch.setChecked(true);
        } else {
            activity.prefs.setLanguage("hi");
            activity.englishSwitch.setChecked(false);
            activity.hindiSwitch.setChecked(true);
        }
    }
}
