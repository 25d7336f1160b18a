package com.book.ads.internal.util;

import android.content.Context;
import android.util.Log;

import com.book.ads.internal.widget.VideoPlayerView;

/**
 * Stand-in for the ad network SDK's reporting (an ad service that is not rebuilt here): it sends
 * nothing, and logs each report with its url and position under the tag "VideoReporter".
 */
public class VideoReporter {

    private static final String TAG = "VideoReporter";

    private final String timeReportURL;
    private final String playReportURL;

    public VideoReporter(Context context, VideoPlayerView videoView, String timeReportURL, String playReportURL) {
        this.timeReportURL = timeReportURL;
        this.playReportURL = playReportURL;
    }

    public void onPlay(int position) {
        Log.i(TAG, "play " + position + " " + playReportURL);
    }

    public void onPause(int position) {
        Log.i(TAG, "pause " + position + " " + timeReportURL);
    }
}
