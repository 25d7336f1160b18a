package com.book.ads;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here).
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
