package com.renvetor.voice_screen_lock_voicescreenlock;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: the main screen after its first start, and a tap on a control by its words. */
final class Screens {
    static ReshidrajaAppsTesti mainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.first_match), true).commit();
        return Robolectric.buildActivity(ReshidrajaAppsTesti.class).setup().get();
    }

    static void tap(Activity activity, String words) {
        View view = find(activity.getWindow().getDecorView(), words);
        if (view == null) {
            throw new AssertionError("nothing shows " + words);
        }
        view.performClick();
    }

    private static View find(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
