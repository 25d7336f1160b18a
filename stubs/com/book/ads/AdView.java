package com.book.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): a banner as high as
 * its size, that reports its clicks.
 */
public class AdView extends FrameLayout implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adSize.getHeight()));
        setOnClickListener(view -> {
            if (adListener != null)
                adListener.onAdClicked(this);
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdServer.answerLoad(this, adListener, AdServer.nextLoadError());
    }
}
