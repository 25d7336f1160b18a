/*
 * Drives a full-screen video player for an interstitial activity. The constructor builds and lays
 * out the player and hands it to the view listener; onCreate reads playback settings from the
 * intent, creates the reporter and starts playback; and the resume, pause and destroy callbacks
 * forward to the player. Play and pause events from the player's event bus reach the reporter
 * along with the current position, so the reporter must exist, which it does only after onCreate.
 */
package com.book.ads.internal.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.book.ads.InterstitialAdActivity;
import com.book.ads.internal.events.Event;
import com.book.ads.internal.events.EventListener;
import com.book.ads.internal.util.VideoReporter;
import com.book.ads.internal.widget.video.events.PauseEvent;
import com.book.ads.internal.widget.video.events.PlayEvent;

public class InterstitialVideoPresenter implements ActivityLifecycle {
    @NonNull
    private final EventListener<PlayEvent> playListener = new EventListener<PlayEvent>(){

        @Override
        public Class<PlayEvent> getEventClass() {
            return PlayEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            handlePlay((PlayEvent) event);
        }

        public void handlePlay(PlayEvent event) {
            reporter.onPlay(videoView.getCurrentPosition());
        }
    };

    private final EventListener<PauseEvent> pauseListener = new EventListener<PauseEvent>(){

        @Override
        public Class<PauseEvent> getEventClass() {
            return PauseEvent.class;
        }

        @Override
        public void onEvent(Event event) {
            handlePause((PauseEvent) event);
        }

        public void handlePause(PauseEvent event) {
            reporter.onPause(videoView.getCurrentPosition());
        }
    };

    private final VideoPlayerView videoView;
    private final InterstitialAdActivity activity;
    /**
     * Not final, because it is built in onCreate from the report URLs carried by the intent.
     */
    private VideoReporter reporter;

    public InterstitialVideoPresenter(InterstitialAdActivity activity, ActivityLifecycle.ViewListener viewListener) {
        this.activity = activity;
        videoView = new VideoPlayerView(activity);
        videoView.setIsFullScreen(true);
        videoView.setVolume(1);

        // Registered at construction, before any playback starts, so play and pause events from
        // the first start onward reach the reporter.
        videoView.getEventBus().register(playListener);
        videoView.getEventBus().register(pauseListener);

        // The player fills the parent's width at its own content height and is centered
        // vertically; these rules take effect in a RelativeLayout parent.
        RelativeLayout.LayoutParams parameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        parameters.addRule(RelativeLayout.CENTER_VERTICAL);
        videoView.setLayoutParams(parameters);
        // The player is fully configured before the listener receives it, so the host can attach
        // it at once.
        viewListener.onViewReady(videoView);
    }

    public void onDestroy() {
        videoView.destroy();
    }

    public void onCreate(Intent intent, Bundle savedInstanceState) {
        // extract all params out of the intent for video view configuration
        boolean autoplay = intent.getBooleanExtra("autoplay", false);
        String videoUrl = intent.getStringExtra("videoURL");
        String videoMpd = intent.getStringExtra("videoMPD");
        String videoPlayReportURL = intent.getStringExtra("videoPlayReportURL");
        String videoTimeReportURL = intent.getStringExtra("videoTimeReportURL");
        int seekToMillis = intent.getIntExtra("videoSeekTime", 0);

        // configure the video view
        videoView.setAutoplay(autoplay);
        // The reporter is created before the source is set and playback starts, so the first play
        // event already has a reporter.
        reporter = new VideoReporter(activity,  videoView, videoTimeReportURL, videoPlayReportURL);
        videoView.setVideoMPD(videoMpd);
        videoView.setVideoURI(videoUrl);
        // Only a positive seek time moves the position; 0 or a negative value leaves it untouched.
        if ( seekToMillis > 0 ){
            videoView.seekTo(seekToMillis);
        }

        videoView.start();
    }

    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Lets the host choose the view the player's controls anchor to.
     */
    public void setControlsAnchor( View anchorView ){
        videoView.setControlsAnchorView(anchorView);
    }

    public void onResume() {
        // Playback restarts each time the activity resumes, and pauses with it below.
        videoView.start();
    }

    public void onPause() {
        videoView.pause();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }
}
