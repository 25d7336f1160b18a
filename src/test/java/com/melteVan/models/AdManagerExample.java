/*
 * Loads every ad type through CMSbookAdsProvider, places the banner in a layout, shows and closes
 * both full-screen ads so the listener prints each display and close, then prints each native ad's
 * name and image urls.
 */
package com.melteVan.models;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.book.ads.AdServer;
import com.book.ads.InterstitialAdActivity;
import com.book.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's ad manager, in short, driving CMSbookAdsProvider against the SDK's stand-in and
 * printing what comes back. Run it with: mvn -B test -Dtest=AdManagerExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        activity.setContentView(layout);
        // The second ad has no cover url, so its splashH creative is missing and prints as "none".
        AdServer.serveNativeAds(
                new NativeAd("ad-1", "Puzzle Land", "Install", "Played by 2M", "https://example.com/icon1.png", "https://example.com/cover1.png"),
                new NativeAd("ad-2", "Word Quest", "Play now", "New", "https://example.com/icon2.png", null));

        CMSbookAdsProvider provider = new CMSbookAdsProvider(activity);
        // Option "120" is the placement id; when it is empty the provider requests nothing.
        provider.setOptionValue("120", "example-placement");
        provider.setListener(new CMSProvider.Listener() {
            @Override
            public void fullScreenADdisplayed(String actionId) {
                System.out.println("full-screen ad displayed for " + actionId);
            }

            @Override
            public void fullScreenADclosed(String actionId) {
                System.out.println("full-screen ad closed for " + actionId);
            }
        });

        // Type 1 is loaded before addBanner, so addBanner returns a banner rather than null.
        for (int adType : new int[]{1, 2, 4, 6}) {
            provider.load(activity, adType);
            System.out.println("ad type " + adType + " ready: " + provider.isReadyForAdType(adType));
        }

        ViewGroup banner = provider.addBanner(activity, "home");
        layout.addView(banner);
        // The height is 50 here and 90 on a screen at least 600dp wide.
        System.out.println("banner added, " + banner.getLayoutParams().height + " high");

        // The display prints at once; the close prints only when close destroys the shown
        // activity.
        provider.showInterstitial(activity, "level_end");
        close(activity);
        provider.showStartInterstitial(activity, "launch");
        close(activity);

        for (CMSAd ad : provider.nativeAd(activity, "feed")) {
            System.out.println("native ad " + ad.getName() + ": icon " + url(ad, "icon") + ", splashH " + url(ad, "splashH"));
        }
        // The served ads are held in static fields, so reset clears them for whatever runs next.
        AdServer.reset();
    }

    private static void close(Activity activity) {
        // getNextStartedActivity takes the intent the last show started; destroying the activity
        // built from it dismisses that interstitial.
        Robolectric.buildActivity(InterstitialAdActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().destroy();
    }

    private static String url(CMSAd ad, String type) {
        return ad.getCreative(type) != null ? ad.getCreative(type).getUrl() : "none";
    }
}
