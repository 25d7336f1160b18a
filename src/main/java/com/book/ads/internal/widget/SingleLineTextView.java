/*
 * A one-line text view that, on each layout, tries sizes from its requested size down to a minimum
 * in half-point steps and keeps the first one at which the whole line fits the laid-out width. Its
 * setMaxLines and setSingleLine overrides do nothing, so callers cannot make it multi-line.
 */
package com.book.ads.internal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class SingleLineTextView extends TextView {
    private float maxTextSize;
    private float minTextSize;

    public SingleLineTextView(final Context context) {
        super(context);
        this.minTextSize = 8.0f;
        super.setSingleLine();
        super.setMaxLines(1);
        // The starting maximum is the default text size converted from pixels using the display
        // density.
        this.maxTextSize = this.getTextSize() / context.getResources().getDisplayMetrics().density;
        this.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int width = right - left;
        final int measuredHeight = this.getMeasuredHeight();
        final int measuredWidth = this.getMeasuredWidth();
        // Example: from 14 with minimum 8, the loop tries 14, 13.5 and so on down to 8; measure(0,
        // 0) gives the width the full line takes without constraint.
        for (float size = this.maxTextSize; size >= this.minTextSize; size -= 0.5f) {
            super.setTextSize(size);
            this.measure(0, 0);
            if (this.getMeasuredWidth() <= width) {
                break;
            }
        }
        // If even the minimum size overflows, the view is measured back to its earlier size so the
        // end ellipsis can apply.
        if (this.getMeasuredWidth() > width) {
            this.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
        }
        // Keeps the size the parent measured, whatever text size was chosen.
        this.setMeasuredDimension(measuredWidth, measuredHeight);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setMaxLines(final int maxLines) {
    }

    public void setMinTextSize(final float size) {
        // A minimum above the current maximum is ignored, so the loop always runs at least once.
        if (size <= this.maxTextSize) {
            this.minTextSize = size;
        }
    }

    @Override
    public void setSingleLine(final boolean singleLine) {
    }

    @Override
    public void setTextSize(final float size) {
        // The requested size becomes the starting point of the next layout's search.
        super.setTextSize(this.maxTextSize = size);
    }
}
