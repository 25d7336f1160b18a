package com.book.ads.internal.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): hands each posted
 * event to the listeners registered for its class.
 */
public class EventBus {

    private final List<EventListener<?>> listeners = new ArrayList<>();

    public void register(EventListener<?> listener) {
        listeners.add(listener);
    }

    public void post(Event event) {
        for (EventListener<?> listener : listeners) {
            if (listener.getEventClass().isInstance(event))
                listener.onEvent(event);
        }
    }
}
