/*
 * Drives CMSbookAdsProvider against the SDK's server under Robolectric, steering its answers with
 * serveNativeAds and failNextLoads. Each test starts from a reset server and a provider with a
 * placement id and a listener that records display and close notices in order. The tests cover
 * banner reuse and reloads, which load errors still end ready, when interstitials load again, how
 * native ads are mapped and counted, and what an empty placement id blocks.
 */
package com.melteVan.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.book.ads.AdChoicesView;
import com.book.ads.AdServer;
import com.book.ads.InterstitialAdActivity;
import com.book.ads.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CMSbookAdsProviderTest {

    private Activity activity;
    private CMSbookAdsProvider provider;
    private final List<String> notices = new ArrayList<>();

    @Before
    public void setUp() {
        // The server's ads and failure count are static, so they are cleared before each test.
        AdServer.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        provider = new CMSbookAdsProvider(activity);
        provider.setOptionValue("120", "placement");
        provider.setListener(new CMSProvider.Listener() {
            @Override
            public void fullScreenADdisplayed(String actionId) {
                notices.add("displayed " + actionId);
            }

            @Override
            public void fullScreenADclosed(String actionId) {
                notices.add("closed " + actionId);
            }
        });
    }

    /** The user closes the full-screen ad that the last show started. */
    private void closeShownAd() {
        Robolectric.buildActivity(InterstitialAdActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().destroy();
    }

    @Test
    public void bannerIsAddedDetachedAndReloadedOnClick() {
        // Nothing is loaded yet, so the first call gives null but starts a banner load, which the
        // server fills.
        assertNull(provider.addBanner(activity, "home"));
        assertTrue(provider.isReadyForAdType(1));

        ViewGroup banner = provider.addBanner(activity, "home");
        assertEquals(50, banner.getLayoutParams().height);
        new LinearLayout(activity).addView(banner);
        // The same banner comes back, removed from its parent so the caller can add it again.
        assertSame(banner, provider.addBanner(activity, "home"));
        assertNull(banner.getParent());

        // A click reloads the banner: the one failing load clears ready, and the next click's load
        // sets it again.
        AdServer.failNextLoads(1, 2);
        banner.performClick();
        assertFalse(provider.isReadyForAdType(1));
        banner.performClick();
        assertTrue(provider.isReadyForAdType(1));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletGetsTheHighBanner() {
        provider.load(activity, 1);
        assertTrue(provider.isLoadedForAdType(1));
        assertEquals(90, provider.addBanner(activity, "home").getLayoutParams().height);
    }

    @Test
    public void interstitialIsShownClosedAndLoadedAgain() {
        provider.load(activity, 2);
        assertTrue(provider.isReadyForAdType(2));

        provider.showInterstitial(activity, "level_end");
        // Showing uses up the ad, so ready drops at once and the display is noticed with its
        // action id.
        assertFalse(provider.isReadyForAdType(2));
        assertEquals(List.of("displayed level_end"), notices);

        closeShownAd();
        assertEquals(List.of("displayed level_end", "closed level_end"), notices);
        // After the close the interstitial is loaded again.
        assertTrue(provider.isReadyForAdType(2));
    }

    @Test
    public void interstitialLoadErrorsAreRetriedByCode() {
        // Six failures with code 1000 still end ready, as do four with code 2; five with code 2 do
        // not, and then showing starts nothing and notifies nobody.
        AdServer.failNextLoads(6, 1000);
        provider.load(activity, 2);
        assertTrue(provider.isReadyForAdType(2));

        AdServer.failNextLoads(4, 2);
        provider.load(activity, 2);
        assertTrue(provider.isReadyForAdType(2));

        AdServer.failNextLoads(5, 2);
        provider.load(activity, 2);
        assertFalse(provider.isReadyForAdType(2));
        provider.showInterstitial(activity, "level_end");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(notices.isEmpty());
    }

    @Test
    public void startInterstitialIsNotLoadedAgainOnceClosed() {
        // One failure with code 1000 leaves type 6 not ready, though type 2 above recovered from
        // six, so a second load is needed.
        AdServer.failNextLoads(1, 1000);
        provider.load(activity, 6);
        assertFalse(provider.isReadyForAdType(6));

        provider.load(activity, 6);
        assertTrue(provider.isReadyForAdType(6));
        provider.showStartInterstitial(activity, "launch");
        closeShownAd();
        assertEquals(List.of("displayed launch", "closed launch"), notices);
        // Unlike the interstitial, the start interstitial stays not ready after its close.
        assertFalse(provider.isReadyForAdType(6));
    }

    @Test
    public void nativeAdsAreTheDistinctServedAdsUpToTheCount() {
        NativeAd first = new NativeAd("a1", "Title 1", "Install", "social", "http://img/icon1", "http://img/cover1");
        AdServer.serveNativeAds(first, new NativeAd("a2", "Title 2", "Open", "social", null, null),
                new NativeAd("a3", "Title 3", "Play", "social", null, null));
        // Option "143" caps the count, so of three served ads the first two come back, in served
        // order.
        provider.setOptionValue("143", "2");
        provider.load(activity, 4);

        assertTrue(provider.isReadyForAdType(4));
        ArrayList<CMSAd> ads = provider.nativeAd(activity, "feed");
        assertEquals(2, ads.size());
        CMSAd ad = ads.get(0);
        assertEquals("a1", ad.getAdID());
        assertEquals("Title 1", ad.getName());
        assertEquals("Install", ad.getCallToAction());
        // The icon url becomes the "icon" creative and the cover url "splashH"; a null url gives
        // no creative.
        assertEquals("http://img/icon1", ad.getCreative("icon").getUrl());
        assertEquals("http://img/cover1", ad.getCreative("splashH").getUrl());
        assertEquals("a2", ads.get(1).getAdID());
        assertNull(ads.get(1).getCreative("icon"));

        View adView = new View(activity);
        ad.registerViewForInteraction(activity, adView);
        // Registering passes the view on to the SDK's native ad behind this CMSAd.
        assertSame(adView, first.getRegisteredView());
        assertTrue(ad.mustIncludeView(activity) instanceof AdChoicesView);
        assertNull(new CMSAdbook().mustIncludeView(activity));
    }

    @Test
    public void nativeAdsStopAtARepeatAndDefaultToTen() {
        NativeAd[] served = new NativeAd[12];
        for (int i = 0; i < served.length; i++)
            served[i] = new NativeAd("a" + i, "Title", "Install", "social", null, null);
        AdServer.serveNativeAds(served);
        // A count that is not a number falls back to ten, so 10 of the 12 served come back.
        provider.setOptionValue("143", "many");
        provider.load(activity, 4);
        assertEquals(10, provider.nativeAd(activity, "feed").size());

        AdServer.serveNativeAds(served[0], served[1]);
        provider.setOptionValue("143", "5");
        provider.load(activity, 4);
        // Only two ads are served, so a count of 5 still yields two.
        assertEquals(2, provider.nativeAd(activity, "feed").size());

        // One native load failure with code 2 leaves type 4 not ready.
        AdServer.failNextLoads(1, 2);
        provider.load(activity, 4);
        assertFalse(provider.isReadyForAdType(4));
    }

    @Test
    public void nothingIsRequestedWithoutAPlacementId() {
        // With an empty placement id no type becomes ready, addBanner gives null, neither show
        // starts an activity and the native list is empty, not null.
        provider.setOptionValue("120", "");
        AdServer.serveNativeAds(new NativeAd("a1", "Title", "Install", "social", null, null));
        for (int adType : new int[]{1, 2, 4, 6}) {
            provider.load(activity, adType);
            assertFalse(provider.isReadyForAdType(adType));
        }
        assertNull(provider.addBanner(activity, "home"));
        provider.showInterstitial(activity, "level_end");
        provider.showStartInterstitial(activity, "launch");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(provider.nativeAd(activity, "feed").isEmpty());
    }
}
