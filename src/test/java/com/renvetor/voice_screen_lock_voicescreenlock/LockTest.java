/*
 * Exercises the lock under Robolectric: the service that disables the keyguard and watches the
 * screen, the broadcasts that open the lock screen, and the lock screen's display and spoken
 * unlock. Each test enters through an Android entry point, such as a service controller, a
 * broadcast or an activity controller, and then idles the main looper before asserting, since
 * receivers, clock ticks and posted work only run when the looper drains. The speak helper plays
 * the recognizer's part by answering the result request the mic button makes, and played records
 * which sound the screen chose.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * One application per test; its shadow records the activities, services and receivers that the
     * assertions inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Sounds the lock screen played; MediaPlayer is the device's, so the host supplies their media info. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void deviceMedia() {
        // The provider is asked for media info when a player is given a data source, so appending
        // the source here yields the sounds in the order they were set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Each sound reports a 300 ms duration and no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    @Test
    public void serviceDisablesKeyguardAndWatchesTheScreenUntilDestroyed() {
        // Only create() runs, so the keyguard and receiver checks below pass only if onCreate does
        // that work.
        ServiceController<VoiceLockService> service = Robolectric.buildService(VoiceLockService.class).create();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertFalse(shadowOf(keyguard.newKeyguardLock("test")).isEnabled());
        // get(0) takes the first matching receiver; both screen-off and screen-on must resolve to
        // a VoiceLockReceiver.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).get(0) instanceof VoiceLockReceiver);
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).get(0) instanceof VoiceLockReceiver);
        service.destroy();
        // After destroy nothing matches screen-off, so the receiver has to be unregistered when
        // the service ends.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
    }

    @Test
    public void screenOffOpensTheLockScreenAndScreenOnOnlyMarksIt() {
        Robolectric.buildService(VoiceLockService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // sendBroadcast only queues delivery; idling runs the receiver, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(ReshidrajaAppsLockScreenActivity.class.getName(), lock.getComponent().getClassName());
        // Starting an activity from a receiver's context on Android needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // screenOn is a static field on the receiver, and screen-off leaves it false.
        assertFalse(VoiceLockReceiver.screenOn);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VoiceLockReceiver.screenOn);
        // Screen-on only sets the flag: no second lock screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootOpensTheLockScreenThroughTheManifestReceiver() throws Exception {
        // Robolectric delivers to receivers declared in the manifest, so this line ties the test
        // to the permission a device requires for the boot broadcast.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.RECEIVE_BOOT_COMPLETED));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ReshidrajaAppsLockScreenActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockScreenShowsWallpaperClockDateBatteryAndUnlocksOnThePassword() {
        ActivityController<ReshidrajaAppsLockScreenActivity> screen =
                Robolectric.buildActivity(ReshidrajaAppsLockScreenActivity.class).setup();
        Activity lock = screen.get();
        // Android hands a sticky broadcast to a new receiver later on the main thread; Robolectric
        // would hand it over inside registerReceiver, so the battery level arrives after the start.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));
        shadowOf(Looper.getMainLooper()).idle();
        // R.drawable.b1 is the background when no wallpaper has been picked; the wallpaper test
        // shows a pick replacing it.
        assertEquals(R.drawable.b1, shadowOf(lock.findViewById(R.id.lockscreen).getBackground()).getCreatedFromResId());
        // R.id.date holds the time of day and R.id.time the date, as the two patterns check.
        TextView clock = lock.findViewById(R.id.date);
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(((TextView) lock.findViewById(R.id.time)).getText().toString().matches("\\d{1,2}-\\d{1,2}-\\d{4}"));
        assertEquals("Charging: 57%", ((TextView) lock.findViewById(R.id.battery_text)).getText().toString());
        // Blanking the clock and then advancing 1 s proves a repeating tick rewrites it, not only
        // the first draw.
        clock.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        // With no "pass" preference stored, "my voice lock" is accepted, so it is the password in
        // effect by default.
        speak(lock, "my voice lock");
        // sound() builds the same android.resource URI the player is given, so the list equals
        // exactly one accepted sound.
        assertEquals(Arrays.asList(sound(R.raw.password_accepted)), played);
        assertTrue(lock.isFinishing());
        screen.pause().stop().destroy();
        // After destroy, the blanked clock must stay empty for 2 s, so the tick has to stop with
        // the activity.
        clock.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", clock.getText().toString());
    }

    @Test
    public void wrongPasswordAndBackKeepTheLock() {
        // A stored "pass" replaces the default, so the phrase accepted in the previous test now
        // gets the invalid sound.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pass", "open sesame").commit();
        Activity lock = Robolectric.buildActivity(ReshidrajaAppsLockScreenActivity.class).setup().get();
        speak(lock, "my voice lock");
        assertEquals(Arrays.asList(sound(R.raw.invalid_password)), played);
        // Back must not dismiss a locked screen; only the right phrase finishes it.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        speak(lock, "open sesame");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void lockOffOnTheMainScreenClosesTheLockScreenAtOnce() {
        // "lock" false in "lock_prefs" makes the lock screen finish during its own start.
        app.getSharedPreferences("lock_prefs", 0).edit().putBoolean("lock", false).commit();
        assertTrue(Robolectric.buildActivity(ReshidrajaAppsLockScreenActivity.class).setup().get().isFinishing());
    }

    @Test
    public void callBroadcastClosesTheLockScreen() {
        Activity lock = Robolectric.buildActivity(ReshidrajaAppsLockScreenActivity.class).setup().get();
        // setPackage limits delivery to this app, where the lock screen listens for
        // "com.lock.call" and finishes on it.
        app.sendBroadcast(new Intent("com.lock.call").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
    }

    /**
     * Clicks the mic, takes the recognizer intent the screen started for a result, and answers it
     * directly with RESULT_OK and words as the only EXTRA_RESULTS entry, so the screen's result
     * handling runs before this returns.
     */
    private void speak(Activity lock, String words) {
        lock.findViewById(R.id.mic_btn).performClick();
        Intent speech = shadowOf(lock).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(lock).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words))));
    }

    /**
     * Matches the URI form of played entries, so DataSource equality can compare them.
     */
    private DataSource sound(int raw) {
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw);
    }
}
