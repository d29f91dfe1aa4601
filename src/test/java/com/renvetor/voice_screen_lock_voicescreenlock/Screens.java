/*
 * tap and LaunchApp's printout both go through visibleTexts, so a view that is hidden, or sits
 * under a hidden parent, can be neither tapped nor listed. Matching is by exact text, and the
 * first match in layout order wins.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: the main screen after its first start, a screen's visible words, and a tap on one. */
final class Screens {
    static ReshidrajaAppsTesti mainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // The first_match key set true is what makes the main screen skip the guide; it must be
        // written before setup().
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.first_match), true).commit();
        return Robolectric.buildActivity(ReshidrajaAppsTesti.class).setup().get();
    }

    static void tap(Activity activity, String words) {
        for (TextView view : visibleTexts(activity.getWindow().getDecorView())) {
            // contentEquals compares the CharSequence as it is, which may be styled text rather
            // than a String; with duplicate words the earliest view is tapped.
            if (words.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        // Fails the test and names the words that no visible view showed.
        throw new AssertionError("nothing shows " + words);
    }

    /** The visible views with words, in layout order. */
    static List<TextView> visibleTexts(View view) {
        List<TextView> texts = new ArrayList<>();
        // A view that is not VISIBLE ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and checkboxes are TextViews too; empty text is skipped. Each parent is added
        // before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
