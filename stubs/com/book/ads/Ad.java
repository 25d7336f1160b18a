package com.book.ads;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): any ad the SDK reports
 * on.
 */
public interface Ad {
}
