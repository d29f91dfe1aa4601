/*
 * Full-screen lock activity that shows a wallpaper, the clock, the date and the battery level, and
 * closes when the speech recognizer returns text exactly equal to the stored passcode or when a
 * "com.lock.call" broadcast arrives. The passcode and the "time", "date" and "charge" display
 * switches come from default shared preferences, the same file the settings and main screens
 * write. The mic button starts the system recognizer, and onActivityResult checks its result. The
 * back key does nothing, and onPause asks the system to move this task back to the front. If the
 * "lock" flag in lock_prefs is false, the activity finishes at once.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReshidrajaAppsLockScreenActivity extends AppCompatActivity {

    private SpeechRecognizer speech = null;
    public WindowManager.LayoutParams params;
    protected WindowManager winMan;
    public WindowManager windowManager;
    SharedPreferences defaultPrefs;
    String passcode;
    private static final int REQUEST_RECORD_PERMISSION = 100;
    TextView battry, timeText, dateText,mic;
    RelativeLayout lockscreen;
    SharedPreferences.Editor editor;
    LinearLayout relparam,banner_container,voicelock;

    Boolean locked= false;
    protected SharedPreferences prefs;

    private Thread.UncaughtExceptionHandler onRunTimeError;

    ApplicationClass app;
    private final Handler clockHandler = new Handler(Looper.getMainLooper());
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recognition or a missing result intent leaves the screen locked and plays no
        // sound.
        if (resultCode == RESULT_OK && null != data) {
            ArrayList<String> mDictationResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the top-ranked result is compared, using case-sensitive equals: with the
            // default "my voice lock", a heard "My voice lock" plays the invalid sound and the
            // lock stays up.
            String text = mDictationResults.get(0);
            if (!text.equals(passcode)) {
                playOnce(R.raw.invalid_password);
            }else {
                playOnce(R.raw.password_accepted);
                // finish does not stop the sound started above; playOnce releases that player when
                // playback completes.
                finish();
            }
        }
    }

    /**
     * Plays a sound and releases its player when it ends.
     */
    private void playOnce(int sound) {
        MediaPlayer player = MediaPlayer.create(this, sound);
        // Releasing on completion frees each player after one playback, so repeated attempts do
        // not build up players.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set, which is why this
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lock_screen);

        lockscreen=findViewById(R.id.lockscreen);
        voicelock=findViewById(R.id.voicelock);
        // The stored drawable id is used directly as the background; SharedPref falls back to
        // R.drawable.b1 when none was saved.
        lockscreen.setBackgroundResource(SharedPref.getWallpaper(getApplicationContext()));

        battry = findViewById(R.id.battery_text);
        // Registered here and unregistered in onDestroy. Battery-changed is a sticky broadcast, so
        // the current level arrives right after registration.
        registerReceiver(this.mBatInfoReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        timeText=findViewById(R.id.time);
        dateText=findViewById(R.id.date);


        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so the +1 turns March's 2 into 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = defaultPrefs.edit();




        final ImageButton micBtn= findViewById(R.id.mic_btn);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        micBtn.startAnimation(myAnim);
        // "my voice lock" is the passcode when the user has never recorded one.
        passcode = defaultPrefs.getString("pass","my voice lock");
        // The main screen writes "lock" to lock_prefs.
        prefs = getSharedPreferences("lock_prefs", MODE_PRIVATE);
        Boolean lock = prefs.getBoolean("lock",true);
        // finish only schedules the close, so the rest of onCreate still runs.
        if (!lock){
            finish();
        }
        if (defaultPrefs.getBoolean("time",true)){

            // Shows the time once right away, in dateText; the runnable posted in onResume keeps
            // it updating.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss",Locale.US);
            Date d = new Date();
            String newTime=df.format( d );
            dateText.setText(newTime);
        }

        if (defaultPrefs.getBoolean("date",true)){

            // The date is not zero-padded: day 5 of month 3 gives "5-3-" followed by the year.
            timeText.setText(day+"-" + month + "-" + year);
        }

        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");

        micBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The request code 0 is not checked in onActivityResult, so any successful result
                // is treated as a passcode attempt.
                startActivityForResult(intent, 0);
            }
        });




    }
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // The level defaults to 0 when the extra is missing. The label always reads
            // "Charging:" because only the level is read, not the plug state. "charge" is read on
            // each broadcast, so a settings change shows up on the next one.
            int level = intent.getIntExtra("level", 0);
            if (defaultPrefs.getBoolean("charge",true)){
                battry.setText("Charging: " + level + "%");
            }

        }
    };
    @Override
    public void onResume() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The first tick runs after 10 ms. After that the runnable reposts itself every 1000 ms
        // for as long as "time" stays true. Each onResume starts a new chain and onPause ends it.
        // Refresh the clock every second while the time display is enabled
        clockHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ( defaultPrefs.getBoolean("time",true)){
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss",Locale.US);
                    Date d = new Date();
                    String newTime=df.format( d );dateText.setText(newTime);
                    clockHandler.postDelayed(this, 1000);
                }
            }
        }, 10);

        // The date is set once per resume and does not tick like the clock.
        if ( defaultPrefs.getBoolean("date",true)){
            timeText.setText(day+"-" + month + "-" + year);
        }
        // The receiver is registered on each resume and unregistered on pause.
        // RECEIVER_NOT_EXPORTED limits com.lock.call to senders inside this app.
        ContextCompat.registerReceiver(this, callReceiver, new IntentFilter("com.lock.call"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onResume();
    }
    private final BroadcastReceiver callReceiver= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the lock screen without any passcode check.
            finish();
        }
    };

    /**
     * An empty override, so the back button leaves the lock screen open.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mBatInfoReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending post on this handler, which ends the clock chain
        // started in onResume.
        clockHandler.removeCallbacksAndMessages(null);
        // Matches the registration made in onResume, so every pause must follow a resume that
        // registered the receiver.
        unregisterReceiver(callReceiver);
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks the system to bring this activity's task back to the front each time it is paused,
        // so leaving the app tends to bring the lock screen back.
        activityManager.moveTaskToFront(getTaskId(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false for back also keeps the key from reaching the default handling in
            // super.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


}
