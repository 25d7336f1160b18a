/*
 * Starts the full-screen ad activity with a video url, report urls and a seek time, then checks
 * through Robolectric's video shadow and the "VideoReporter" log tag that the video starts at the
 * seek time, reports play and pause, and follows the activity's pause, resume and stop.
 */
package com.book.ads.internal.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.book.ads.InterstitialAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class InterstitialVideoPresenterTest {

    /**
     * setup runs create, start and resume, so with autoplay set the video is already playing. The
     * intent has no shown-ad key, so destroying dismisses key 0, which InterstitialAd.show never
     * hands out as its keys start at 1.
     */
    private ActivityController<InterstitialAdActivity> start(int seekTime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialAdActivity.class)
                .putExtra("autoplay", true)
                .putExtra("videoURL", "http://video/ad.mp4")
                .putExtra("videoMPD", "<MPD/>")
                .putExtra("videoPlayReportURL", "http://report/play")
                .putExtra("videoTimeReportURL", "http://report/time")
                .putExtra("videoSeekTime", seekTime);
        return Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup();
    }

    private static VideoPlayerView videoIn(InterstitialAdActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content holds the RelativeLayout made in onCreate, whose first child is the
        // presenter's video view.
        return (VideoPlayerView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /**
     * Each report is a log message of the form action, position, report url.
     */
    private static List<String> reports() {
        return ShadowLog.getLogsForTag("VideoReporter").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void playsFromTheSeekTimeAndReportsPlayAndPause() {
        ActivityController<InterstitialAdActivity> controller = start(1500);
        VideoPlayerView video = videoIn(controller.get());
        ShadowVideoView shadow = shadowOf(video);
        assertEquals("http://video/ad.mp4", shadow.getVideoURIString());
        assertEquals(1500, video.getCurrentPosition());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals("play 1500 http://report/play", reports().get(0));

        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        // The pause report carries the time report url, not the play url.
        assertEquals("pause 1500 http://report/time", reports().get(reports().size() - 1));
        controller.resume();
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
    }

    @Test
    public void seekTimeOfZeroOrLessPlaysFromTheStart() {
        // A seek time of -5 becomes 0 for both the position and the play report.
        assertEquals(0, videoIn(start(-5).get()).getCurrentPosition());
        assertEquals("play 0 http://report/play", reports().get(0));
    }
}
