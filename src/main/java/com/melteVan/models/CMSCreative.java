package com.melteVan.models;

/**
 * One image of a native ad, by its url.
 */
public class CMSCreative {

    private final String url;

    public CMSCreative(String url) {
        // The url is kept as given; null is not refused.
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
