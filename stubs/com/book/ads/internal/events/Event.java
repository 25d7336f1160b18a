package com.book.ads.internal.events;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): anything posted on an
 * EventBus.
 */
public interface Event {
}
