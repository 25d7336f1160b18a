/*
 * Wraps one NativeAd as a CMSAd. setNativeAd copies the ad's id, title and call-to-action, and
 * adds the icon and cover image URLs as creatives when they are present. The two overrides pass
 * view registration and the AdChoices view on to that ad, and do nothing until setNativeAd has
 * run.
 */
package com.melteVan.models;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.book.ads.AdChoicesView;
import com.book.ads.NativeAd;

public class CMSAdbook extends CMSAd {

    NativeAd mNativeAd;

    public void setNativeAd(NativeAd nativeAd){
        mNativeAd = nativeAd;
        setAdID(mNativeAd.getId());
        setName(mNativeAd.getAdTitle());
        setCallToAction( mNativeAd.getAdCallToAction());
        //doldur creative

        if (mNativeAd.getAdIcon() != null)
            addCreative(new CMSCreative(mNativeAd.getAdIcon().getUrl()),"icon");

        if (mNativeAd.getAdCoverImage() != null)
            addCreative(new CMSCreative(mNativeAd.getAdCoverImage().getUrl()),"splashH");

    }


    @Override
    public void registerViewForInteraction(Activity context, View mViewGroup) {
        if (mNativeAd != null)
            mNativeAd.registerViewForInteraction(mViewGroup);
    }

    @Override
    public View mustIncludeView(Context context) {
        // Returns null when no native ad has been set, so callers must handle a missing view.
        return mNativeAd != null ?  new AdChoicesView(context, mNativeAd, true) : null;
    }
}
