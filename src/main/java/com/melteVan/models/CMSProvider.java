package com.melteVan.models;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One ad network as the app's ad manager sees it: the options it is given, what it has loaded and
 * what is ready per ad type (1 banner, 2 interstitial, 4 native, 6 start interstitial), and the
 * full-screen ads it shows for an action id.
 */
public abstract class CMSProvider {

    /**
     * Hears when a full-screen ad is shown and closed, with the action id it was shown for.
     */
    public interface Listener {
        void fullScreenADdisplayed(String actionId);
        void fullScreenADclosed(String actionId);
    }

    private final Map<String, String> options = new HashMap<>();
    /**
     * A type that was never set reads as not loaded, just as readiness reads as not ready.
     */
    private final Map<Integer, Boolean> loadedForAdType = new ConcurrentHashMap<>();
    // Written from the providers' timer threads too.
    private final Map<Integer, Boolean> readyForAdType = new ConcurrentHashMap<>();
    private Listener listener;
    private String fullScreenActionId;

    public CMSProvider(Context mContext) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Setting a key again replaces its earlier value.
     */
    public void setOptionValue(String key, String value) {
        options.put(key, value);
    }

    /**
     * Returns "" for an option that was never set.
     */
    public String getOptionValue(String key) {
        String value = options.get(key);
        return value != null ? value : "";
    }

    public void setLoadedForAdType(int adType, boolean loaded) {
        loadedForAdType.put(adType, loaded);
    }

    public boolean isLoadedForAdType(int adType) {
        return loadedForAdType.getOrDefault(adType, false);
    }

    public void setIsReadyForAdType(int adType, boolean ready) {
        readyForAdType.put(adType, ready);
    }

    public boolean isReadyForAdType(int adType) {
        return readyForAdType.getOrDefault(adType, false);
    }

    /**
     * Starts loading an ad of the given type; each network requests its own.
     */
    public void load(Context mContext, int adType) {
    }

    /**
     * Only records the action id. An override must call this before its ad shows, or the displayed
     * notice carries the previous id.
     */
    public void showInterstitial(Context mContext, String actionId) {
        fullScreenActionId = actionId;
    }

    /**
     * Same rule as showInterstitial. Both kinds of full-screen ad share one action id.
     */
    public void showStartInterstitial(Context mContext, String actionId) {
        fullScreenActionId = actionId;
    }

    public abstract ViewGroup addBanner(Context mContext, String actionId);

    public abstract ArrayList<CMSAd> nativeAd(Context mContext, String actionId);

    /**
     * Tells the listener that a full-screen ad is shown for the last action id given to show.
     */
    public void fullScreenADdisplayedForActionID() {
        // Before any show the id is null, and that is what the listener gets.
        if (listener != null)
            listener.fullScreenADdisplayed(fullScreenActionId);
    }

    /**
     * Reports the id of the latest show. An ad closed after another show began is reported under
     * the newer id.
     */
    public void fullScreenADclosedForActionID() {
        if (listener != null)
            listener.fullScreenADclosed(fullScreenActionId);
    }
}
