/*
 * Wraps one interstitial ad, and the constructor starts loading it. When the ad is ready, the
 * showInterstitial variants show it and defer navigation until it closes; otherwise they navigate
 * at once. Each call sets a new listener that replaces the previous one, so only the latest intent
 * is started on close.
 */
package com.alvaza.sweet.live.face.camera.motion.app;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial ad and shows it, when loaded, before the next screen.
 */
public class Ads {

    private final Context context;
    private final InterstitialAd interstitialAd;

    public Ads(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading is asynchronous, and isLoaded stays false until it finishes, so calls made
        // before then navigate straight away.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts the intent once the ad closes, or at once when no ad is loaded.
     */
    public void showInterstitial(final Intent intent) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    context.startActivity(intent);
                }
            });
            // The intent above is started from onAdClosed, so the next screen appears only after
            // the user dismisses the ad.
            interstitialAd.show();
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The same for a new task of the given activity, as the context may be the application's.
     */
    public void showInterstitial(Class<?> activity) {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not an
        // activity.
        showInterstitial(new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Shows the ad with no follow-up screen; when the ad is not loaded, nothing happens.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
