package com.book.ads.internal.widget;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.book.ads.internal.events.EventBus;
import com.book.ads.internal.widget.video.events.PauseEvent;
import com.book.ads.internal.widget.video.events.PlayEvent;

/**
 * Stand-in for the ad network SDK's video view (an ad service that is not rebuilt here): a plain
 * VideoView that posts a PlayEvent when it starts and a PauseEvent when it pauses.
 */
public class VideoPlayerView extends VideoView {

    private final EventBus eventBus = new EventBus();

    public VideoPlayerView(Context context) {
        super(context);
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        // The stand-in's view fills what its layout gives it, full screen or not.
    }

    public void setVolume(final float volume) {
        setOnPreparedListener(player -> player.setVolume(volume, volume));
    }

    public void setAutoplay(boolean autoplay) {
        // The presenter starts the video itself.
    }

    public void setVideoMPD(String videoMPD) {
        // A DASH manifest has no player here: the stand-in plays the plain video url.
    }

    public void setVideoURI(String videoURI) {
        if (videoURI != null)
            setVideoURI(Uri.parse(videoURI));
    }

    @Override
    public void start() {
        super.start();
        eventBus.post(new PlayEvent());
    }

    @Override
    public void pause() {
        super.pause();
        eventBus.post(new PauseEvent());
    }

    public void destroy() {
        stopPlayback();
    }

    public void setControlsAnchorView(View anchorView) {
        MediaController controller = new MediaController(getContext());
        controller.setAnchorView(anchorView);
        setMediaController(controller);
    }
}
