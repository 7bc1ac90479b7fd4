/*
 * Loads the notification flag and language from AppConfig into three switches, then hands each
 * switch and the save button to its own listener class. Those listeners write changes back through
 * the package-visible prefs and switch fields. attachBaseContext applies LocaleHelper so titles
 * use the stored language. On API 17 and above, SaveClickListener pushes the language to resources
 * and finishes with RESULT_OK.
 */
package com.alvivex.rtoindia.welcome;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Switch;
import android.widget.TextView;

import app.rto.data.AppConfig;

import com.parivahan.ownerinfo.R;
import com.alvivex.rtoindia.app.LocaleHelper;

public class SettingActivity extends AppCompatActivity {
    /**
     * Package-visible so the listener classes can read and toggle these switches directly.
     */
    Switch notificationSwitch, englishSwitch, hindiSwitch;
    AppConfig prefs;
    TextView saveButton;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        prefs = new AppConfig(getApplicationContext());
        notificationSwitch = findViewById(R.id.swit);
        englishSwitch = findViewById(R.id.sw_english);
        hindiSwitch = findViewById(R.id.sw_hindi);
        saveButton = findViewById(R.id.save);
        getSupportActionBar().setTitle(getResources().getString(R.string.settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only "1" (in any case) turns the switch on; "0", "" or any other value leaves it off.
        if (prefs.getNotification().equalsIgnoreCase("1")) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);
        }
        // Attached after the initial setChecked, so loading the stored value does not write it
        // back.
        notificationSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this));
        if (prefs.getLanguage().equalsIgnoreCase("en")) {
            englishSwitch.setChecked(true);
            hindiSwitch.setChecked(false);
        }
        // Any stored language other than "en", such as "hi" or an unknown code, shows Hindi as
        // selected.
        if (!prefs.getLanguage().equalsIgnoreCase("en")) {
            englishSwitch.setChecked(false);
            hindiSwitch.setChecked(true);
        }
        // Both language listeners are set only after the two switches hold their loaded state, so
        // the setup above triggers no cross-toggling.
        englishSwitch.setOnCheckedChangeListener(new EnglishSwitchListener(this));
        hindiSwitch.setOnCheckedChangeListener(new HindiSwitchListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
