// Stand-in for the Audience Network SDK, which is not served here: an empty banner frame whose
// loads never fill, since no ad network is reachable.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
