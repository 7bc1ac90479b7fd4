package com.alvivex.rtoindia.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alvivex.rtoindia.app.LocaleHelper;

class SaveClickListener implements View.OnClickListener {
    final SettingActivity activity;

    /**
     * Parameterized constructor initializes activity from the caller
     *
     * @param settingActivity activity to access instance variables from parent
     */
    SaveClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    /**
     * Method is called when Save button is clicked
     * perform language selected action
     *
     * @param view save button
     */
    @Override
    public void onClick(View view) {
        // Below API 17 the click does nothing and the screen stays open. Otherwise the stored
        // language is applied to the base context's resources, and RESULT_OK is returned with an
        // empty intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            LocaleHelper.updateResources(activity.getBaseContext(), activity.prefs.getLanguage());
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }
}
