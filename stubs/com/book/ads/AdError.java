package com.book.ads;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): why a load failed.
 */
public class AdError {

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
