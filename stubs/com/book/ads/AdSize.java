package com.book.ads;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): a banner's height in
 * pixels.
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
