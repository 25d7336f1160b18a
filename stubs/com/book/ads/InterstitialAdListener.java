package com.book.ads;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here).
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
