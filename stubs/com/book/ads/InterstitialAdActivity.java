package com.book.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.book.ads.internal.widget.ActivityLifecycle;
import com.book.ads.internal.widget.InterstitialVideoPresenter;

/**
 * Stand-in for the ad network SDK (an ad service that is not rebuilt here): the full-screen ad's
 * activity, which runs an InterstitialVideoPresenter and tells the shown InterstitialAd when it is
 * closed.
 */
public class InterstitialAdActivity extends Activity {

    private InterstitialVideoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RelativeLayout content = new RelativeLayout(this);
        setContentView(content);
        presenter = new InterstitialVideoPresenter(this, new ActivityLifecycle.ViewListener() {
            @Override
            public void onViewReady(View view) {
                content.addView(view);
            }

            @Override
            public void onValueReady(String name) {
                // The stand-in shows no values beside the video.
            }
        });
        presenter.onCreate(getIntent(), savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        InterstitialAd.dismissed(getIntent().getIntExtra(InterstitialAd.EXTRA_SHOWN_AD, 0));
        super.onDestroy();
    }
}
