package com.book.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): a full-screen ad,
 * shown in InterstitialAdActivity and dismissed when that activity is destroyed.
 */
public class InterstitialAd implements Ad {

    static final String EXTRA_SHOWN_AD = "com.book.ads.shownAd";
    private static final Map<Integer, InterstitialAd> shownAds = new HashMap<>();
    private static int lastShownKey;

    private final Context context;
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError error = AdServer.nextLoadError();
        adLoaded = error == null;
        AdServer.answerLoad(this, adListener, error);
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void show() {
        if (!adLoaded)
            return;
        adLoaded = false;
        int key = ++lastShownKey;
        shownAds.put(key, this);
        Intent intent = new Intent(context, InterstitialAdActivity.class).putExtra(EXTRA_SHOWN_AD, key);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (adListener != null)
            adListener.onInterstitialDisplayed(this);
    }

    /**
     * Called when the activity showing the ad with that key is gone.
     */
    static void dismissed(int key) {
        InterstitialAd ad = shownAds.remove(key);
        if (ad != null && ad.adListener != null)
            ad.adListener.onInterstitialDismissed(ad);
    }
}
