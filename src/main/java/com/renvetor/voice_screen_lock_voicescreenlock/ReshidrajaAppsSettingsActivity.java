/*
 * Lets the user choose which items the lock screen shows: the clock, the date and the battery
 * text. These are stored as the booleans "time", "date" and "charge" in default shared
 * preferences, and like the lock screen they default to true. Each checkbox listener writes its
 * key with apply every time it changes, so the lock screen picks up the new value the next time it
 * reads it. The screen also loads a banner through ApplicationClass and makes links in the privacy
 * text tappable.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ReshidrajaAppsSettingsActivity extends AppCompatActivity {
    SharedPreferences.Editor editor;
    TextView privacy_policy;
    ApplicationClass app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_activity);

        admobbanner();

        privacy_policy = findViewById(R.id.privacy_policy);
        // Without LinkMovementMethod, links inside the TextView would show but not respond to
        // taps.
        privacy_policy.setMovementMethod(LinkMovementMethod.getInstance());

        final CheckBox cbdate = findViewById(R.id.showdata);
        final CheckBox cbtime = findViewById(R.id.showlocktime);
        final CheckBox charging = findViewById(R.id.show_charging);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        // The checkboxes are set before any listener is attached, so the initial values do not
        // write anything back.
        cbtime.setChecked(prefs.getBoolean("time",true));
        cbdate.setChecked(prefs.getBoolean("date",true));
        charging.setChecked(prefs.getBoolean("charge",true));

        cbtime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store isChecked; one editor is shared by all three listeners, and
                // apply writes to disk asynchronously.
                if (isChecked){
                    editor.putBoolean("time", true);
                    editor.apply();
                }else{
                    editor.putBoolean("time", false);
                    editor.apply();

                }
            }
        });
        cbdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    editor.putBoolean("date", true);
                    editor.apply();
                }else{
                    editor.putBoolean("date", false);
                    editor.apply();

                }
            }
        });
        charging.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    editor.putBoolean("charge", true);
                    editor.apply();
                }else{
                    editor.putBoolean("charge", false);
                    editor.apply();

                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // finish and super.onBackPressed both end this activity, so back always leaves settings.
        finish();
        super.onBackPressed();
    }

    public void goback(View view) {
        finish();
    }

    private void admobbanner() {
        LinearLayout linearLayout = findViewById(R.id.banner_container);
        app = (ApplicationClass) getApplication();
        // The banner goes into banner_container, and the Audience Network banner is appended there
        // if AdMob fails.
        app.BannerAdmobfb(this,linearLayout);
    }
}
