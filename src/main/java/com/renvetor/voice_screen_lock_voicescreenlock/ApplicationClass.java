/*
 * Sets up the AdMob and Audience Network ad SDKs when the process starts, preloads one
 * interstitial from each, and serves banners and interstitials to the activities, with AdMob tried
 * first and Audience Network as the fallback. A banner request adds an AdMob view to the caller's
 * container, and if it fails an Audience Network banner is appended to the same container.
 * ShowInterstitial shows the AdMob ad if it is loaded and otherwise reloads it. A failed AdMob
 * load calls fb_show, which shows the Audience Network ad if it is ready and reloads it in either
 * case. The constructor stores the instance in a static field for getInstance.
 */
package com.renvetor.voice_screen_lock_voicescreenlock;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class ApplicationClass extends Application {
    private LinearLayout adView;
    static ApplicationClass myAppInstance;
    private NativeAd nativeAd;

    public ApplicationClass()
    {
        // Assigned in the constructor, so getInstance returns this object once the process has
        // built the Application; until then the static field is null.
        myAppInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);

        // The AdMob failure listener reaches fbinterstitial through fb_show, and fb_init on the
        // next line is what assigns it.
        Admobinit(this);
        fb_init(this);
    }

    public void BannerAdmobfb(Activity context, LinearLayout linearLayout) {
        com.google.android.gms.ads.AdView admob_banner = new com.google.android.gms.ads.AdView(context);
        admob_banner.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        admob_banner.setAdSize(AdSize.BANNER);
        linearLayout.addView(admob_banner);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        admob_banner.loadAd(adRequest);

        // Fall back to the Audience Network banner when AdMob has no fill
        admob_banner.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                // The failed AdMob view is not removed, so after the fallback the container holds
                // both views, with the Audience Network banner after the AdMob one.
                LoadBanner(linearLayout);
            }
        });
    }

    public void LoadBanner(LinearLayout linearLayout)
    {
        // Uses the Application as the view's context rather than the calling activity.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getString(R.string.banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        linearLayout.addView(adView);
        adView.loadAd();
    }

    public static ApplicationClass getInstance(){
        return myAppInstance;
    }
    InterstitialAd fbinterstitial;

    public void fb_init(Context context) {
        fbinterstitial = new InterstitialAd(context,  getString(R.string.interstitial));
        fbinterstitial.loadAd(fbinterstitial.buildLoadAdConfig().build());
    }
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    public void fb_show(Context context) {
        // A new interstitial object is built and loaded whether or not one was shown, so the field
        // always points at the most recent request.
        if (fbinterstitial.isAdLoaded()) {
            fbinterstitial.show();
            fb_init(context);
        } else {
            fb_init(context);
        }
    }
    public void Admobinit(Context context){
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                // An AdMob failure here shows the Audience Network interstitial at once if it is
                // ready, so a reload started by ShowInterstitial can still put an ad on screen
                // when it fails.
                fb_show(context);

            }
        });
    }

    public void ShowInterstitial(Context context) {
        // When the ad is not loaded, this call shows nothing unless the reload fails and triggers
        // the fallback; otherwise the reload only prepares the next call.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }else {
            Admobinit(context);
        }
    }
}
