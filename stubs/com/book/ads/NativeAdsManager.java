package com.book.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): loads up to count
 * native ads from AdServer and hands them out in turn, starting over after the last one.
 */
public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    // The code of a load that had nothing to serve.
    private static final int NO_FILL = 204;

    private final int count;
    private Listener listener;
    private List<NativeAd> loadedAds = new ArrayList<>();
    private int next;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        AdError error = AdServer.nextLoadError();
        List<NativeAd> ads = AdServer.nativeAds(count);
        if (error == null && ads.isEmpty())
            error = new AdError(NO_FILL);
        if (error == null) {
            loadedAds = ads;
            next = 0;
        }
        if (listener == null)
            return;
        if (error != null)
            listener.onAdError(error);
        else
            listener.onAdsLoaded();
    }

    public NativeAd nextNativeAd() {
        if (loadedAds.isEmpty())
            return null;
        NativeAd ad = loadedAds.get(next);
        next = (next + 1) % loadedAds.size();
        return ad;
    }
}
