// Stand-in for the Google Mobile Ads SDK, which is not served here; no ad network is reachable.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class LoadAdError {
    /** A load never fills here: the listener set by then hears of the failure later on the main looper. */
    static void reportNoFill(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
