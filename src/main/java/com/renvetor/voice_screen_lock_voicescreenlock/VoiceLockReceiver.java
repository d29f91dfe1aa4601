/*
 * Handles screen and boot broadcasts. Screen off sets the static screenOn flag to false and opens
 * the lock activity; screen on sets it back to true; boot completed opens the lock activity
 * without changing the flag.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class VoiceLockReceiver extends BroadcastReceiver {
    public static boolean screenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            screenOn = false;
            Intent in = new Intent(context, ReshidrajaAppsLockScreenActivity.class);
            // The context here is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
            Log.v("off", "off");
        }
        else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            Log.v("on", "on");
            screenOn = true;

        }
        else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {


            // After boot the lock screen opens once, and it still finishes at once if the "lock"
            // flag is false.
            Intent in = new Intent(context, ReshidrajaAppsLockScreenActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);




        }
    }



}
