/*
 * A text view that, on each layout, restores its requested size and then shrinks the text in
 * half-point steps until it fits the laid-out height within its line limit, stopping at a minimum
 * size of 8 by default.
 */
package com.book.ads.internal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    private float minTextSize = 8.0f;
    /**
     * Holds the limit given through setMaxLines, including the one set by the constructor.
     */
    private int maxLines;
    /**
     * The size last requested by a caller, in the units setTextSize takes, and the starting point
     * of each shrink.
     */
    private float textSize;

    public AutoSizeTextView(final Context context, final int maxLines) {
        super(context);
        this.setMaxLines(maxLines);
        this.setEllipsize(TextUtils.TruncateAt.END);
        // Starts from the default text size, converted from pixels to the units setTextSize takes.
        this.textSize = this.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // One extra line is allowed while measuring, so text beyond the limit shows up as extra
        // height instead of being cut off first.
        super.setMaxLines(this.maxLines + 1);
        // Restarting from the requested size means a shrink from an earlier layout does not carry
        // over.
        super.setTextSize(this.textSize);
        final int height = bottom - top;
        final int width = right - left;
        this.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
        if (this.getMeasuredHeight() > height) {
            // shrink the text step by step until it fits the height and line limit
            float size = this.textSize;
            // Example: from 14 with minimum 8, sizes 13.5, 13 and so on are tried, down to 8; if
            // none fits, 8 is kept.
            while (size > this.minTextSize) {
                size -= 0.5f;
                super.setTextSize(size);
                this.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0);
                if (this.getMeasuredHeight() <= height && this.getLineCount() <= this.maxLines) {
                    break;
                }
            }
        }
        // The real limit is restored, so text that still overflows at the minimum size is
        // ellipsized at the end.
        super.setMaxLines(this.maxLines);
        this.setMeasuredDimension(width, height);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void setMaxLines(final int maxLines) {
        // Records the limit so the next layout can use it.
        super.setMaxLines(this.maxLines = maxLines);
    }

    public void setMinTextSize(final float minTextSize) {
        this.minTextSize = minTextSize;
    }

    @Override
    public void setTextSize(final float textSize) {
        this.textSize = textSize;
        super.setTextSize(textSize);
    }
}
