/*
 * Keeps the device keyguard disabled for as long as this service runs and listens for screen-on
 * and screen-off broadcasts through a VoiceLockReceiver. onCreate acquires the keyguard lock and
 * registers the receiver, and onDestroy undoes both.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.WindowManager;

public class VoiceLockService extends Service {
    protected WindowManager winMan;
    BroadcastReceiver screenReceiver;
    KeyguardManager.KeyguardLock keyguardlock;

    @Override
    public void onCreate() {
        KeyguardManager keyguardmanager = (KeyguardManager)
                getSystemService(KEYGUARD_SERVICE);
        // The lock is kept so that onDestroy can re-enable the keyguard.
        keyguardlock = keyguardmanager.newKeyguardLock("IN");
        // The keyguard stays disabled until onDestroy calls reenableKeyguard on this same lock
        // object.
        keyguardlock.disableKeyguard();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new VoiceLockReceiver();
        // Screen on and off broadcasts reach only receivers registered at runtime, so the receiver
        // is registered here rather than declared statically.
        registerReceiver(screenReceiver, intentFilter);


        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);

        winMan = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This expects the receiver registered in onCreate; unregistering one that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(screenReceiver);
        keyguardlock.reenableKeyguard();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request, so the service runs only when started.
        return null;
    }
}
