/*
 * An invisible, zero-size view that forwards its window's visibility changes to a listener.
 */
package com.book.ads.internal.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class WindowVisibilityView extends View {
    private VisibilityListener listener;

    public WindowVisibilityView(Context context, VisibilityListener listener) {
        super(context);
        this.listener = listener;

        // Zero by zero, so adding it to a layout takes no space.
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // With a null listener, changes are dropped.
        if (listener != null) {
            listener.onVisibilityChanged(visibility);
        }
    }
}
