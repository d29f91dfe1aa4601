/*
 * Static storage for the chosen wallpaper and wallpaper category. The wallpaper drawable id is
 * kept in the "ScreenVoiceLock" preferences file and defaults to R.drawable.b1. The category lives
 * only in a static field, starts as "cat1", and goes back to that after a process restart.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    public static String getCatagry() {
        return catagry;
    }

    public static void setCatagry(String catagry) {
        SharedPref.catagry = catagry;
    }

    private static final String PREF_NAME = "ScreenVoiceLock";
    private static final String KEY_WALLPAPER = "Screenlockscreen";
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;
    public static boolean finger;
    public static String catagry="cat1";

    public static void setWallpaper(Context context, int wallpaper) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putInt(KEY_WALLPAPER, wallpaper);
        editor.apply();
    }

    public static int getWallpaper(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns a resource id, so a saved value stays valid only while that drawable id exists
        // in the app.
        return pref.getInt(KEY_WALLPAPER, R.drawable.b1);
    }
}
