/*
 * Static helpers that style text views from native ad view attributes and build a row holding the
 * ad's social context, styled like the description.
 */
package com.book.ads.internal.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.book.ads.NativeAd;
import com.book.ads.NativeAdViewAttributes;

public abstract class AdViewFactory {

    public static void applyTitleStyle(TextView tv, NativeAdViewAttributes attributes) {
        tv.setTextColor(attributes.getTitleTextColor());
        tv.setTextSize(attributes.getTitleTextSize());
        // Bold is applied on top of the attributes' typeface, so titles are bold whatever family
        // it gives.
        tv.setTypeface(attributes.getTypeface(), Typeface.BOLD);
    }

    public static void applyDescriptionStyle(TextView tv,
                                              NativeAdViewAttributes attributes) {
        tv.setTextColor(attributes.getDescriptionTextColor());
        tv.setTextSize(attributes.getDescriptionTextSize());
        // No style argument is passed, so the typeface is used as the attributes give it.
        tv.setTypeface(attributes.getTypeface());
    }

    public static LinearLayout createSocialContextView(Context context,
                                                      NativeAd nativeAd,
                                                      NativeAdViewAttributes attributes) {
        final LinearLayout socialContextView = new LinearLayout(context);
        // A SingleLineTextView keeps the social context on one line, shrinking its text to fit the
        // width before ellipsizing.
        final TextView socialContextTextView = new SingleLineTextView(context);
        socialContextTextView.setText(nativeAd.getAdSocialContext());
        applyDescriptionStyle(socialContextTextView, attributes);
        socialContextView.addView(socialContextTextView);

        return socialContextView;
    }
}
