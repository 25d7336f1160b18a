/*
 * Lifecycle callbacks that a presenter receives from its hosting activity, plus a listener that is
 * handed the view the presenter builds.
 */
package com.book.ads.internal.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public interface ActivityLifecycle {
    void onDestroy();
    void onCreate(Intent intent, Bundle savedInstanceState);
    void onSaveInstanceState(Bundle outState);
    void onResume();
    void onPause();

    public interface ViewListener {
        public void onViewReady(View view);
        public void onValueReady(String name);
    }
}
