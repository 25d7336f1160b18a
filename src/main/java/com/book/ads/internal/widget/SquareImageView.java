/*
 * An image view that measures as a square whenever either dimension is exact.
 */
package com.book.ads.internal.widget;

import android.content.Context;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(final Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        int heightSpec = heightMeasureSpec;
        // An exact width wins: a width spec of exactly 200 pixels makes both specs exactly 200,
        // whatever the height spec was.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            heightSpec = (widthSpec = widthMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            heightSpec = (widthSpec = heightMeasureSpec);
        }
        // With neither dimension exact, both specs pass through unchanged.
        super.onMeasure(widthSpec, heightSpec);
    }
}
