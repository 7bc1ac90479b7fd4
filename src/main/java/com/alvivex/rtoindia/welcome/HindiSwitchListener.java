/*
 * Mirrors EnglishSwitchListener: checking Hindi saves "hi" and unchecks English, while unchecking
 * Hindi saves "en" and checks English, so exactly one switch stays on.
 */
package com.alvivex.rtoindia.welcome;

import android.widget.CompoundButton;

class HindiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    /**
     * Parameterized constructor initializes activity from the caller
     *
     * @param settingActivity activity to access instance variables from parent
     */
    HindiSwitchListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.prefs.setLanguage("hi");
            // Unchecking English fires EnglishSwitchListener, which writes "hi" again. Its
            // setChecked calls change nothing, so no further callbacks follow.
            activity.englishSwitch.setChecked(false);
            activity.hindiSwitch.setChecked(true);
        } else {
            activity.prefs.setLanguage("en");
            activity.hindiSwitch.setChecked(false);
            activity.englishSwitch.setChecked(true);
        }
    }
}
