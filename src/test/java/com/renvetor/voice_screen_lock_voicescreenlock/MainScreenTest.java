/*
 * Covers the splash, the first-start guide and the main screen: speaking a password, the lock
 * toggle with the service start and stop, rating, sharing and the exit dialog. Screens.mainScreen
 * marks the first start as done before building the main screen, so only the guide test builds it
 * without that mark and sees the guide. State lives in two preference files, "lock_prefs" for the
 * lock switch and the default file for the spoken "pass", and tests read both straight after each
 * action. The app shadow queues started activities and services, which getNext calls pop oldest
 * first.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import static com.renvetor.voice_screen_lock_voicescreenlock.Screens.mainScreen;
import static com.renvetor.voice_screen_lock_voicescreenlock.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds only the "lock" boolean that the toggle and a saved password set.
     */
    private final SharedPreferences lockPrefs = app.getSharedPreferences("lock_prefs", 0);
    /**
     * Holds "pass", the spoken password, and the first-start flag that Screens sets.
     */
    private final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void splashOpensMainScreenAfterThreeSecondsAndFinishes() {
        Activity splash = Robolectric.buildActivity(ReshidrajaAppsSplashScreen.class).setup().get();
        // The splash opens the main screen only once the clock has moved on; advancing 3 s runs
        // that step and its finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ReshidrajaAppsTesti.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideOpensOnFirstStartOnlyAndLeadsToMainScreen() {
        Activity first = Robolectric.buildActivity(ReshidrajaAppsTesti.class).setup().get();
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertEquals(ReshidrajaAppsUserGuide.class.getName(), guide.getComponent().getClassName());
        // The second build starts nothing, so the first build must have stored that the guide was
        // shown.
        Activity second = Robolectric.buildActivity(ReshidrajaAppsTesti.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());

        // Passing the recorded intent builds the guide as it was launched.
        Activity guideScreen = Robolectric.buildActivity(ReshidrajaAppsUserGuide.class, guide).setup().get();
        // Back is ignored on the guide; only Next leaves it, back to the main screen.
        guideScreen.onBackPressed();
        assertFalse(guideScreen.isFinishing());
        tap(guideScreen, "Next");
        assertEquals(ReshidrajaAppsTesti.class.getName(),
                shadowOf(guideScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void spokenPasswordIsSavedShownAndSwitchesTheLockOn() {
        ReshidrajaAppsTesti main = mainScreen();
        // Clearing drops any start made while the screen was built, so the service read below
        // comes from the spoken password.
        shadowOf(app).clearStartedServices();
        tap(main, "Speak a password");
        Intent speech = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());

        // A cancelled result with null data must change nothing: no password stored and the lock
        // still off.
        shadowOf(main).receiveResult(speech, Activity.RESULT_CANCELED, null);
        assertEquals("", defaultPrefs.getString("pass", ""));
        assertFalse(lockPrefs.getBoolean("lock", false));

        // With two candidates, only the first, "open sesame", is saved and shown.
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("open sesame", "open says me"))));
        assertEquals("open sesame", defaultPrefs.getString("pass", ""));
        assertEquals("your Password is: open sesame", ((TextView) main.findViewById(R.id.show_text)).getText().toString());
        assertTrue(lockPrefs.getBoolean("lock", false));
        assertEquals(VoiceLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toggleNeedsAPassword() {
        ReshidrajaAppsTesti main = mainScreen();
        // With no "pass" stored, the toggle only shows a toast and never writes "lock", which
        // contains() checks.
        main.findViewById(R.id.enablefp).performClick();
        assertEquals("Please Speak a password", ShadowToast.getTextOfLatestToast());
        assertFalse(lockPrefs.contains("lock"));
    }

    @Test
    public void toggleFlipsTheLockAndTheService() {
        defaultPrefs.edit().putString("pass", "open sesame").commit();
        ReshidrajaAppsTesti main = mainScreen();
        ImageView toggle = main.findViewById(R.id.enablefp);
        // toggle_of is the drawable for off; each click swaps it and the stored flag together.
        assertEquals(R.drawable.toggle_of, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        shadowOf(app).clearStartedServices();

        toggle.performClick();
        assertTrue(lockPrefs.getBoolean("lock", false));
        assertEquals(R.drawable.toggle_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals(VoiceLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        toggle.performClick();
        assertFalse(lockPrefs.getBoolean("lock", true));
        assertEquals(R.drawable.toggle_of, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // Switching off stops VoiceLockService, just as switching on started it.
        assertEquals(VoiceLockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreApp() {
        ReshidrajaAppsTesti main = mainScreen();
        tap(main, "Rate");
        // By default Robolectric does not check that an activity resolves, so the market link is
        // started as is.
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppIsThere() {
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browse");
        // Registers an activity that handles http links but none for market links.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        ReshidrajaAppsTesti main = mainScreen();
        // Turned on after the screen is built; from now on a start that no activity matches throws
        // ActivityNotFoundException, so the market link fails and Rate falls back to the web page.
        shadowOf(app).checkActivities(true);
        tap(main, "Rate");
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        ReshidrajaAppsTesti main = mainScreen();
        tap(main, "Share");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // contains() rather than equals, since the shared text may carry words around the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void backAsksBeforeExitAndYesCloses() {
        ReshidrajaAppsTesti main = mainScreen();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want Exit?", shadowOf(dialog).getMessage().toString());
        int primary = app.getColor(R.color.colorPrimary);
        // Each of the three dialog buttons must be drawn in colorPrimary.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            assertEquals(primary, dialog.getButton(which).getCurrentTextColor());
        }
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handling and the finish run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitDialogRatesOrCancels() {
        ReshidrajaAppsTesti main = mainScreen();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(main).getNextStartedActivity().getData().toString());
        // Rate us both starts the store link and closes the dialog.
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Cancel closes the dialog but leaves the main screen running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }
}
