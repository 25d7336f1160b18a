package com.book.ads.internal.widget.video.events;

import com.book.ads.internal.events.Event;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): a video paused.
 */
public class PauseEvent implements Event {
}
