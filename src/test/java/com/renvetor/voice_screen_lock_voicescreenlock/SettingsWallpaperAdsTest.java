/*
 * Checks that settings checkboxes persist and hide parts of the lock screen, that a tapped
 * wallpaper becomes the lock screen background, and that a failed banner load adds a second
 * banner. Tests start from Screens.mainScreen and build the next activity from the intent the main
 * screen started, following the same path a tap takes. A wallpaper or settings change is then
 * checked on a freshly built lock screen, which reads the stored choice at its start.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import static com.renvetor.voice_screen_lock_voicescreenlock.Screens.mainScreen;
import static com.renvetor.voice_screen_lock_voicescreenlock.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsWallpaperAdsTest {
    @Test
    public void settingsTurnOffWhatTheLockScreenShows() {
        ReshidrajaAppsTesti main = mainScreen();
        tap(main, "Settings");
        Activity settings = Robolectric.buildActivity(ReshidrajaAppsSettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) settings.findViewById(R.id.privacy_policy)).getText().length() > 0);
        // Each box starts checked and one click clears it; the lock screen checks below rely on
        // all three being off.
        for (int box : new int[] {R.id.showlocktime, R.id.showdata, R.id.show_charging}) {
            assertTrue(((CheckBox) settings.findViewById(box)).isChecked());
            settings.findViewById(box).performClick();
        }
        tap(settings, "Back");
        assertTrue(settings.isFinishing());
        // A fresh settings screen showing showdata unchecked proves the choice was stored, not
        // only drawn.
        Activity again = Robolectric.buildActivity(ReshidrajaAppsSettingsActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.showdata)).isChecked());

        Activity lock = Robolectric.buildActivity(ReshidrajaAppsLockScreenActivity.class).setup().get();
        // Sent after the start, as in LockTest; with charging hidden the battery text stays empty
        // even at level 57.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57));
        shadowOf(Looper.getMainLooper()).idle();
        for (int text : new int[] {R.id.time, R.id.date, R.id.battery_text}) {
            assertEquals("", ((TextView) lock.findViewById(text)).getText().toString());
        }
    }

    @Test
    public void tappedWallpaperBecomesTheLockScreenBackground() {
        ReshidrajaAppsTesti main = mainScreen();
        tap(main, "Wallpapers 3");
        Activity wallpapers = Robolectric.buildActivity(Wallpaper.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling lets the grid lay out, so its view holders exist for the tap below.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = wallpapers.findViewById(R.id.recyclerview);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Position 2 is the third cell; the lock screen check at the end ties it to R.drawable.d3.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(ReshidrajaAppsTesti.class.getName(),
                shadowOf(wallpapers).getNextStartedActivity().getComponent().getClassName());

        Activity lock = Robolectric.buildActivity(ReshidrajaAppsLockScreenActivity.class).setup().get();
        assertEquals(R.drawable.d3, shadowOf(lock.findViewById(R.id.lockscreen).getBackground()).getCreatedFromResId());
    }

    @Test
    public void failedAdMobLoadsFallBackToAudienceNetwork() {
        ReshidrajaAppsTesti main = mainScreen();
        LinearLayout banners = main.findViewById(R.id.banner_container);
        // The gms banner's failed load is posted to the main looper; idling delivers it, and its
        // listener adds the facebook banner as the second child.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, banners.getChildCount());
        assertTrue(banners.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(banners.getChildAt(1) instanceof com.facebook.ads.AdView);

        ApplicationClass app = ApplicationClass.getInstance();
        com.facebook.ads.InterstitialAd audienceNetwork = app.fbinterstitial;
        app.ShowInterstitial(main);
        shadowOf(Looper.getMainLooper()).idle();
        // After the posted failures run, fbinterstitial refers to a different object than before
        // ShowInterstitial, so that path replaced it.
        assertNotSame(audienceNetwork, app.fbinterstitial);
    }
}
