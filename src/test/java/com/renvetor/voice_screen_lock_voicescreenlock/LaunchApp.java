package com.renvetor.voice_screen_lock_voicescreenlock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start, with Robolectric as its host: launches the launcher activity as Android would,
 * lets the splash's 3 s pass, opens each screen that is started in turn and prints its class and
 * visible texts. Run by the README's start command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Deque<Intent> toOpen = new ArrayDeque<>();
        toOpen.add(launch);
        while (!toOpen.isEmpty()) {
            Intent intent = toOpen.poll();
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("== " + activity.getClass().getSimpleName());
            for (TextView text : Screens.visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text.getText());
            }
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                toOpen.add(next);
            }
        }
    }
}
