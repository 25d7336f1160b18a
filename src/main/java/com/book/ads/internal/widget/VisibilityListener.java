/*
 * Callback that receives a window's new visibility value.
 */
package com.book.ads.internal.widget;

public interface VisibilityListener {
    void onVisibilityChanged(int visibility);
}
