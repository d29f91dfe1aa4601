/*
 * Main screen where the user records a spoken password and switches the voice lock on or off,
 * which also starts or stops VoiceLockService. It also opens settings, the wallpaper categories,
 * rating and sharing. The password is stored as "pass" in default preferences and the on/off flag
 * as "lock" in lock_prefs, the two values the lock screen reads. A flag whose key comes from a
 * string resource makes the user guide appear only on first launch. Recording a password saves it,
 * recreates the screen, turns the lock on, starts the service and tries to show an interstitial.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class ReshidrajaAppsTesti extends AppCompatActivity {

    SharedPreferences.Editor editor;
    TextView textView;
    public static ImageView onoff;
    SharedPreferences prefs;
    ApplicationClass app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testi);
        app = (ApplicationClass) getApplication();

        admobbanner();
        prefs = getSharedPreferences("lock_prefs", MODE_PRIVATE);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // The flag is false until the first launch writes true, which gives exactly one trip to
        // the guide.
        boolean match = defaultPrefs.getBoolean(getString(R.string.first_match), false);

        // Show the user guide on first launch only
        if (!match) {
            SharedPreferences.Editor editor = defaultPrefs.edit();
            editor.putBoolean(getString(R.string.first_match), Boolean.TRUE);
            editor.apply();
            Intent i = new Intent(this, ReshidrajaAppsUserGuide.class);
            startActivity(i);
        }

        Intent intent = new Intent(this,VoiceLockService.class);
        // The service is started here every time, and then stopped below if the lock flag is off.
        startService(intent);

        onoff=findViewById(R.id.enablefp);
        textView=findViewById(R.id.show_text);

        editor = defaultPrefs.edit();

        // Shows "" when no password has been recorded, and the toggle then refuses to switch.
        textView.setText(defaultPrefs.getString("pass",""));

        // savedPassword is read once here. The toggle checks this snapshot, so a new password
        // counts only after the activity is recreated.
        final String savedPassword = textView.getText().toString();


        // Defaults to false when the key was never written, so a fresh install shows the toggle
        // off; the lock screen reads the same key with default true.
        if (prefs.getBoolean("lock",false)){
            onoff.setImageResource(R.drawable.toggle_on);
            startService(intent);
        }else {
            onoff.setImageResource(R.drawable.toggle_of);
            stopService(intent);

        }

        onoff.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // An empty snapshot only shows a prompt, and the stored flag and the service stay
                // as they are.
                if (savedPassword.isEmpty()){
                    Toast.makeText(ReshidrajaAppsTesti.this, "Please Speak a password", Toast.LENGTH_SHORT).show();
                }else{
                    // The stored flag decides the direction: the image, the flag and the service
                    // are switched together to the opposite state.
                    if (prefs.getBoolean("lock",false)){
                        onoff.setImageResource(R.drawable.toggle_of);
                        Intent intent = new Intent(ReshidrajaAppsTesti.this,VoiceLockService.class);
                        prefs.edit().putBoolean("lock", false).apply();
                        stopService(intent);
                    }else {
                        onoff.setImageResource(R.drawable.toggle_on);
                        prefs.edit().putBoolean("lock", true).apply();
                        Intent intent = new Intent(ReshidrajaAppsTesti.this,VoiceLockService.class);
                        startService(intent);
                    }
                }

            }
        });


    }
    public void settings(View view) {
        Intent intent=new Intent(this,ReshidrajaAppsSettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want Exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // finishAffinity closes every activity in this task; finish on this
                            // one follows.
                            finishAffinity();
                            finish();
                        }
                    })
                    .setNeutralButton("Rate us", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            askRatings();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            // Dialog buttons exist only after show, which is why the colors are set after
            // alert.show.
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data ) {

            ArrayList<String> mDictationResults = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            // Only the first result is kept, stored verbatim, so the lock screen accepts exactly
            // this string, case included.
            String text = mDictationResults.get(0);
            textView.setText("your Password is: "+text);
            editor.putString("pass",text);
            // commit writes synchronously, so the recreated onCreate reads the new "pass" and
            // shows the bare password in place of the prefixed text set above.
            editor.commit();
            // Recreating also refreshes the savedPassword snapshot, so the toggle works right
            // after a first recording.
            recreate();
            onoff.setImageResource(R.drawable.toggle_on);
            prefs.edit().putBoolean("lock", true).apply();
            Intent intent = new Intent(this,VoiceLockService.class);
            startService(intent);
            app.ShowInterstitial(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void rate_app(View view) {
        askRatings();
    }

    public void share(View view) {
        switch (view.getId()){
            // Each category opens Wallpaper, tries an interstitial and records its name in the
            // static SharedPref.catagry, which is held only in memory.
            case R.id.cat1:
                startActivity(new Intent(this, Wallpaper.class));
                app.ShowInterstitial(this);
                SharedPref.setCatagry("cat1");
                break;


            case R.id.cat2:
                startActivity(new Intent(this, Wallpaper.class));
                app.ShowInterstitial(this);
                SharedPref.setCatagry("cat2");
                break;


            case R.id.cat3:

                startActivity(new Intent(this, Wallpaper.class));
                app.ShowInterstitial(this);
                SharedPref.setCatagry("cat3");
                break;


            case R.id.cat4:

                startActivity(new Intent(this, Wallpaper.class));
                app.ShowInterstitial(this);
                SharedPref.setCatagry("cat4");
                break;


        }


    }

    public void mic_btn(View view) {
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        // Uses request code 0, and onActivityResult does not check the code.
        startActivityForResult(intent, 0);
    }

    public void askRatings() {
        try {
            // The market: link opens in a store app; if no activity can handle it, the catch opens
            // the web store page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + getPackageName())));
        }
    }

    private void admobbanner() {
        LinearLayout linearLayout = findViewById(R.id.banner_container);
        app.BannerAdmobfb(this,linearLayout);
    }

    public void fingerprint(View view) {

        // Sends a plain-text share with the app's store link to whatever app the user picks.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check this Amazing Application \n https://play.google.com/store/apps/details?id="+ getPackageName() + "\n");
        startActivity(shareIntent);
    }
}
