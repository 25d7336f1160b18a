package com.book.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): the small view that
 * must stand beside a native ad.
 */
public class AdChoicesView extends View {

    private static final int SIDE = 24;

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(SIDE, SIDE));
    }
}
