// Stand-in for the Audience Network SDK, which is not served here: no ad network is reachable,
// so a load never fills and the ad stays not loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public static class LoadConfig {
    }

    public static class LoadConfigBuilder {
        public LoadConfig build() {
            return new LoadConfig();
        }
    }
}
