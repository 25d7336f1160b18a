package com.book.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad network's server (an ad service that is not rebuilt here): it serves the
 * native ads that its caller gives it and fills every other load, unless its caller has asked for
 * the next loads to fail.
 */
public class AdServer {

    private static final List<NativeAd> nativeAds = new ArrayList<>();
    private static int failingLoads;
    private static int failingErrorCode;

    private AdServer() {
    }

    public static synchronized void serveNativeAds(NativeAd... ads) {
        nativeAds.clear();
        nativeAds.addAll(Arrays.asList(ads));
    }

    /**
     * Makes the next loads, of any kind, answer an error with the given code.
     */
    public static synchronized void failNextLoads(int count, int errorCode) {
        failingLoads = count;
        failingErrorCode = errorCode;
    }

    public static synchronized void reset() {
        nativeAds.clear();
        failingLoads = 0;
    }

    /**
     * The error that a load starting now answers, or null where it fills.
     */
    static synchronized AdError nextLoadError() {
        if (failingLoads == 0)
            return null;
        failingLoads--;
        return new AdError(failingErrorCode);
    }

    /**
     * Tells the listener, if any, how the load of ad ended: filled where error is null.
     */
    static void answerLoad(Ad ad, AdListener listener, AdError error) {
        if (listener == null)
            return;
        if (error != null)
            listener.onError(ad, error);
        else
            listener.onAdLoaded(ad);
    }

    static synchronized List<NativeAd> nativeAds(int count) {
        return new ArrayList<>(nativeAds.subList(0, Math.min(count, nativeAds.size())));
    }
}
