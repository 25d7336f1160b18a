package com.melteVan.models;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A native ad as the app shows it, whatever network served it: its id, name, call to action and
 * creatives by type ("icon", "splashH").
 */
public abstract class CMSAd {

    private String adID;
    private String name;
    private String callToAction;
    /**
     * Keyed by creative type, so an ad holds at most one creative per type.
     */
    private final Map<String, CMSCreative> creatives = new HashMap<>();

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public String getAdID() {
        return adID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /**
     * A second creative of the same type replaces the first.
     */
    public void addCreative(CMSCreative creative, String type) {
        creatives.put(type, creative);
    }

    /**
     * Returns null where the ad has no creative of that type.
     */
    public CMSCreative getCreative(String type) {
        return creatives.get(type);
    }

    /**
     * Hands the view that shows this ad to its network, which then tracks its clicks.
     */
    public abstract void registerViewForInteraction(Activity context, View mViewGroup);

    /**
     * A view the network requires beside the ad, or null.
     */
    public abstract View mustIncludeView(Context context);
}
