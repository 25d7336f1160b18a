/*
 * Checks the ad SDK's internal widgets under Robolectric with native graphics, so text is measured
 * with real font metrics: the factory's title and social-context styling, the two text views that
 * shrink text to fit, the square image view and the view that forwards window visibility. The text
 * views pick their size during the measure and layout passes that layOut drives.
 */
package com.book.ads.internal.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.book.ads.NativeAd;
import com.book.ads.NativeAdViewAttributes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdWidgetsTest {

    private static final String TEXT = "Sponsored by a rather long advertiser name";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Exact specs in both directions, then layout at the origin, so the view sees the same width
     * and height in both passes.
     */
    private static void layOut(View view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void adViewFactoryStylesTitleAndSocialContext() {
        NativeAdViewAttributes attributes = new NativeAdViewAttributes();
        attributes.setTypeface(Typeface.SERIF);
        attributes.setTitleTextColor(Color.RED);
        attributes.setTitleTextSize(22);
        attributes.setDescriptionTextColor(Color.BLUE);
        attributes.setDescriptionTextSize(12);

        TextView title = new TextView(context);
        AdViewFactory.applyTitleStyle(title, attributes);
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals(22f, title.getTextSize(), 0.01f);
        // The title comes out bold although the attributes set no bold style.
        assertTrue(title.getTypeface().isBold());

        NativeAd ad = new NativeAd("a1", "Title", "Install", TEXT, null, null);
        LinearLayout social = AdViewFactory.createSocialContextView(context, ad, attributes);
        SingleLineTextView text = (SingleLineTextView) social.getChildAt(0);
        assertEquals(TEXT, text.getText().toString());
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        assertEquals(12f, text.getTextSize(), 0.01f);
        // The social text uses the attributes' typeface as given, with no bold applied.
        assertEquals(Typeface.SERIF, text.getTypeface());
    }

    @Test
    public void singleLineTextViewShrinksToItsWidthAndGrowsBack() {
        SingleLineTextView view = new SingleLineTextView(context);
        view.setText(TEXT);
        view.setTextSize(20);
        view.setMinTextSize(10);
        // The second minimum of 30, above the size of 20, does not take effect: the width-5 layout
        // below still ends at 10.
        view.setMinTextSize(30);
        view.setMaxLines(3);
        view.setSingleLine(false);
        // Half the text's width at size 20, so size 20 cannot fit and the view has to shrink.
        int width = (int) view.getPaint().measureText(TEXT) / 2;

        layOut(view, width, 40);
        float size = view.getTextSize();
        // The size lies strictly between the floor and the set size and is a multiple of 0.5, for
        // example 10.5 or 11.
        assertTrue(size > 10 && size < 20 && size * 2 == Math.round(size * 2));
        assertTrue(view.getPaint().measureText(TEXT) <= width);
        // Half a step more overflows, so the view took the largest half-step size that fits.
        view.setTextSize(size + 0.5f);
        assertTrue(view.getPaint().measureText(TEXT) > width);

        view.setTextSize(20);
        // Five pixels fit no size, so the size stops at the floor of 10.
        layOut(view, 5, 40);
        assertEquals(10f, view.getTextSize(), 0.01f);
        // With room again the size returns to the 20 last set, not the 10 the previous layout
        // left; max lines ends at 1 although 3 was set.
        layOut(view, 2000, 40);
        assertEquals(20f, view.getTextSize(), 0.01f);
        assertEquals(1, view.getMaxLines());
        assertEquals(1, view.getLineCount());
    }

    @Test
    public void autoSizeTextViewShrinksToItsHeightAndLineLimit() {
        AutoSizeTextView view = new AutoSizeTextView(context, 2);
        view.setText(TEXT + " " + TEXT);
        view.setTextSize(30);
        view.setMinTextSize(9);

        layOut(view, 300, 60);
        float size = view.getTextSize();
        // The size shrinks from 30 toward the floor of 9 until the doubled text fits 300 by 60
        // within the two-line limit from the constructor.
        assertTrue(size > 9 && size < 30);
        assertTrue(view.getLineCount() <= 2);
        assertEquals(2, view.getMaxLines());
        // The limit is lifted and the height left unspecified so that a half-step larger size
        // shows its overflow as more height or a third line.
        view.setMaxLines(3);
        view.setTextSize(size + 0.5f);
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        assertTrue(view.getMeasuredHeight() > 60 || view.getLineCount() > 2);

        view.setTextSize(30);
        layOut(view, 300, 5);
        assertEquals(9f, view.getTextSize(), 0.01f);

        // No size or minimum is set; short text in a roomy box keeps the default size and is not
        // enlarged.
        AutoSizeTextView unsized = new AutoSizeTextView(context, 2);
        float defaultSize = unsized.getTextSize();
        unsized.setText("Ad");
        layOut(unsized, 300, 200);
        assertEquals(defaultSize, unsized.getTextSize(), 0.01f);
    }

    @Test
    public void squareImageViewTakesTheExactSide() {
        SquareImageView view = new SquareImageView(context);
        GradientDrawable image = new GradientDrawable();
        image.setSize(40, 20);
        view.setImageDrawable(image);

        // Exact width and exact height of different sides give a 100 by 100 square, so the width
        // wins.
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        assertEquals(List.of(100, 100), List.of(view.getMeasuredWidth(), view.getMeasuredHeight()));
        // With only an upper bound on width, the exact height of 60 sets both sides.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        assertEquals(List.of(60, 60), List.of(view.getMeasuredWidth(), view.getMeasuredHeight()));
        // With no exact side the view keeps the drawable's own 40 by 20 and is not squared.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST));
        assertEquals(List.of(40, 20), List.of(view.getMeasuredWidth(), view.getMeasuredHeight()));
    }

    @Test
    public void windowVisibilityViewTellsItsListener() {
        List<Integer> changes = new ArrayList<>();
        // The listener receives the visibility passed to the dispatch; a null listener is accepted
        // without throwing.
        new WindowVisibilityView(context, changes::add).dispatchWindowVisibilityChanged(View.GONE);
        assertEquals(List.of(View.GONE), changes);
        new WindowVisibilityView(context, null).dispatchWindowVisibilityChanged(View.GONE);
    }
}
