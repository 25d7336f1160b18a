package com.book.ads.internal.events;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): hears the events of
 * one class on an EventBus.
 */
public interface EventListener<T extends Event> {
    Class<T> getEventClass();

    void onEvent(Event event);
}
