/*
 * Loads and shows ads from the com.book.ads SDK for four ad type numbers, all using the placement
 * id read from option "120". load picks one loader per type. Each loader builds an SDK object,
 * attaches a listener that reports readiness through setIsReadyForAdType, and starts the request.
 * Native and banner loads also start a Timer that marks the type not ready unless a listener
 * callback cancels it first. The show, nativeAd and addBanner methods hand out what the loaders
 * stored in the fields, so load must run for a type before its ad can be used.
 */
package com.melteVan.models;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.book.ads.Ad;
import com.book.ads.AdError;
import com.book.ads.AdListener;
import com.book.ads.AdSize;
import com.book.ads.AdView;
import com.book.ads.InterstitialAd;
import com.book.ads.InterstitialAdListener;
import com.book.ads.NativeAd;
import com.book.ads.NativeAdsManager;
import com.melteVan.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CMSbookAdsProvider extends CMSProvider {

    /**
     * Watchdog timers. Each load replaces its timer, and the first listener callback cancels it
     * and sets it to null.
     */
    private Timer nativeLoad;
    private Timer bannerLoad;

    private InterstitialAd interstitialAd;
    private InterstitialAd startInterstitialAd;
    private AdView adView;
    private ArrayList<CMSAd> mNativeAds = new ArrayList<>();
    /**
     * Kept across loads: when option "143" is empty or "0", the value from the previous load
     * stays, starting at 10.
     */
    int numberOfNativeAdToLoad = 10;

    public CMSbookAdsProvider(Context mContext) {
        super(mContext);
    }


    @Override
    public void load(Context mContext, int forAdType) {
        // The type is marked loaded once its loader has run, even when the placement option is
        // empty and nothing is requested. Other type numbers get only the base handling.
        super.load(mContext, forAdType);

        if (forAdType == 2){
            loadInterstitial(mContext);
        setLoadedForAdType(forAdType, true);
        } else if (forAdType == 6){
            loadStartInterstitial(mContext);
            setLoadedForAdType(forAdType, true);
        }else if (forAdType == 1) {
            loadBanner(mContext);
            setLoadedForAdType(forAdType, true);
        }else if (forAdType == 4) {
            loadNativeAd(mContext);
            setLoadedForAdType(forAdType, true);
        }
    }

    private void loadNativeAd(Context mContext) {
        // An empty placement option marks the type not ready and sends no request. A null context
        // does nothing at all.
        if (getOptionValue("120").length() == 0)
            setIsReadyForAdType(4, false);
        else if (mContext != null) {
            // Old ads are dropped at once, so the list handed out by nativeAd stays empty until
            // this load delivers.
            mNativeAds.clear();

            if (nativeLoad != null) {
                nativeLoad.cancel();
                nativeLoad = null;
            }
            nativeLoad = new Timer();
            // Fires after 3500 ms and marks native ads not ready, unless onAdsLoaded or onAdError
            // has already cancelled the timer.
            TimerTask nativeTimerTask = new TimerTask() {
                @Override
                public void run() {
                    setIsReadyForAdType(4, false);
                }
            };

            if (getOptionValue("143").length() != 0 && !getOptionValue("143").equalsIgnoreCase("0")) {
                try {
                    // A non-numeric value falls back to 10. For example, "abc" gives 10, while "5"
                    // requests five ads.
                    numberOfNativeAdToLoad = Integer.valueOf(getOptionValue("143"));
                } catch (Exception e) {
                    numberOfNativeAdToLoad  = 10;
                }
            }

            final NativeAdsManager manager = new NativeAdsManager(mContext, getOptionValue("120"), numberOfNativeAdToLoad);
            manager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    NativeAd mNativeAd = manager.nextNativeAd();
                    ArrayList<String> adsIds = new ArrayList<>();
                    // The loop stops at the first null, at an id already taken in this batch, or
                    // once the list holds numberOfNativeAdToLoad ads. A repeated id ends the loop;
                    // it is not skipped.
                    while (mNativeAd != null && !adsIds.contains(mNativeAd.getId()) && mNativeAds.size() < numberOfNativeAdToLoad) {
                        adsIds.add(mNativeAd.getId());

                        CMSAdbook cmsAdbook = new CMSAdbook();
                        cmsAdbook.setNativeAd(mNativeAd);
                        mNativeAds.add(cmsAdbook);

                        mNativeAd = manager.nextNativeAd();
                    }

                    if (nativeLoad != null) {
                        nativeLoad.cancel();
                        nativeLoad = null;
                    }

                    setIsReadyForAdType(4, true);
                }

                @Override
                public void onAdError(AdError adError) {
                    if (nativeLoad != null) {
                        nativeLoad.cancel();
                        nativeLoad = null;
                    }

                    setIsReadyForAdType(4, false);
                }
            });
            manager.loadAds();

            if (nativeLoad != null && nativeTimerTask != null)
                nativeLoad.schedule(nativeTimerTask, 3500);
        }
    }

    private void loadStartInterstitial(Context mContext) {
        if (getOptionValue("120").length() == 0)
            setIsReadyForAdType(6, false);
        else if (mContext != null) {
            // This ad has no retry and is not reloaded after dismissal, so each display needs a
            // new load call.
            startInterstitialAd = new InterstitialAd(mContext, getOptionValue("120"));
            startInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    setIsReadyForAdType(6, false);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    fullScreenADclosedForActionID();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    setIsReadyForAdType(6, false);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    setIsReadyForAdType(6, true);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }
            });

            startInterstitialAd.loadAd();
        }
    }

    private void loadInterstitial(Context mContext) {
        if (getOptionValue("120").length() == 0)
            setIsReadyForAdType(2, false);
        else if (mContext != null) {
            interstitialAd = new InterstitialAd(mContext, getOptionValue("120"));
            interstitialAd.setAdListener(new InterstitialAdListener() {
                // Counts failures since the last dismissal of this ad. It is reset only in
                // onInterstitialDismissed, not on a successful load.
                int numberOfFailed = 0;
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    setIsReadyForAdType(2, false);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Requests the next ad as soon as the current one closes, so the next
                    // showInterstitial can find a loaded ad.
                    interstitialAd.loadAd();
                    numberOfFailed = 0;
                    fullScreenADclosedForActionID();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    setIsReadyForAdType(2, false);
                    // Error code 1000 retries at once without counting. Any other error retries
                    // only while the count stays below 5: the fifth failure raises the count to 5
                    // and stops, which gives the first request plus four retries.
                    if (adError != null && adError.getErrorCode() == 1000) {
                        if (interstitialAd != null)
                            interstitialAd.loadAd();
                    } else {
                        numberOfFailed ++;
                        if (numberOfFailed < 5 && interstitialAd != null)
                            interstitialAd.loadAd();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    setIsReadyForAdType(2, true);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }
            });

            interstitialAd.loadAd();
        }
    }

    private void loadBanner(final Context mContext) {

        if (getOptionValue("120").length() == 0)
            setIsReadyForAdType(1, false);
        else if (mContext != null) {

            if (bannerLoad != null) {
                bannerLoad.cancel();
                bannerLoad = null;
            }
            bannerLoad = new Timer();
            // Fires after 7000 ms and marks the banner not ready, unless onAdLoaded or onError has
            // cancelled the timer first.
            TimerTask bannerLoadTask = new TimerTask() {
                @Override
                public void run() {
                    setIsReadyForAdType(1, false);
                }
            };

            // The tablet flag from resources picks the 90-high banner size instead of the 50-high
            // one.
            if (mContext.getResources().getBoolean(R.bool.isTablet)) {
                adView = new AdView(mContext.getApplicationContext(),  getOptionValue("120"), AdSize.BANNER_HEIGHT_90);
            } else {
                adView = new AdView(mContext.getApplicationContext(), getOptionValue("120"), AdSize.BANNER_HEIGHT_50);
            }

            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (bannerLoad != null) {
                        bannerLoad.cancel();
                        bannerLoad = null;
                    }
                    setIsReadyForAdType(1, false);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (bannerLoad != null) {
                        bannerLoad.cancel();
                        bannerLoad = null;
                    }
                    setIsReadyForAdType(1, true);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // A click marks the banner not ready and requests a fresh ad into the same
                    // view.
                    setIsReadyForAdType(1, false);
                    adView.loadAd();
                }
            });

            adView.loadAd();
            if (bannerLoad != null && bannerLoadTask != null)
                bannerLoad.schedule(bannerLoadTask, 7000);
        }
    }

    @Override
    public ArrayList<CMSAd> nativeAd(Context mContext, String actionId){
        // Returns the live list, not a copy, so a later loadNativeAd clears and refills this same
        // object. actionId is ignored.
        return mNativeAds;
    }

    @Override
    public void showInterstitial(Context mContext, String actionId) {
        super.showInterstitial(mContext, actionId);
        // The ad is shown only when the SDK reports it loaded; otherwise only the base call runs.
        // The type is marked not ready before show, so the ad is not offered again while it is
        // displayed.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            setIsReadyForAdType(2, false);
            interstitialAd.show();
            fullScreenADdisplayedForActionID();
        }
    }

    @Override
    public void showStartInterstitial(Context mContext, String actionId) {
        super.showStartInterstitial(mContext, actionId);
        if (startInterstitialAd != null && startInterstitialAd.isAdLoaded()) {
            setIsReadyForAdType(6, false);
            startInterstitialAd.show();
            fullScreenADdisplayedForActionID();
        }
    }

    @Override
    public ViewGroup addBanner(final Context mContext, String actionID) {

        // mContext must be an Activity, or the cast throws ClassCastException. A finishing
        // activity gets null and no load is started.
        if (!((Activity) mContext).isFinishing()) {

            if (adView != null) {
               // Detaches the view from any previous parent so the caller can add it to a new
               // layout.
               if (adView.getParent() != null)
                    ((ViewGroup)adView.getParent()).removeView(adView);

                    // Captured before loadBanner replaces the adView field with a new AdView. The
                    // caller gets the old view while the new one loads.
                    final AdView currentView = adView;
                    if (!isReadyForAdType(1))
                        loadBanner(mContext);

                    return currentView;
            }
            else{
                // When there is no banner yet, a load is started and null is returned, so the
                // first call gets nothing to show.
                setIsReadyForAdType(1, false);
                loadBanner(mContext);
            }
        }
        return null;
    }



}
