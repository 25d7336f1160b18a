package com.book.ads;

import android.view.View;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): one native ad, made by
 * whoever hands it to AdServer.
 */
public class NativeAd implements Ad {

    /**
     * An image of the ad, by its url.
     */
    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private final String id;
    private final String adTitle;
    private final String adCallToAction;
    private final String adSocialContext;
    private final Image adIcon;
    private final Image adCoverImage;
    private View registeredView;

    /**
     * A null image url means the ad has no such image.
     */
    public NativeAd(String id, String adTitle, String adCallToAction, String adSocialContext,
                    String iconUrl, String coverImageUrl) {
        this.id = id;
        this.adTitle = adTitle;
        this.adCallToAction = adCallToAction;
        this.adSocialContext = adSocialContext;
        this.adIcon = iconUrl != null ? new Image(iconUrl) : null;
        this.adCoverImage = coverImageUrl != null ? new Image(coverImageUrl) : null;
    }

    public String getId() {
        return id;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public Image getAdIcon() {
        return adIcon;
    }

    public Image getAdCoverImage() {
        return adCoverImage;
    }

    public void registerViewForInteraction(View view) {
        registeredView = view;
    }

    public View getRegisteredView() {
        return registeredView;
    }
}
