/*
 * Drives BannerAdHelper and BannerAd on a fresh activity after Ads.reset, advancing the main
 * looper with idle. Checks cover the container view, the static loading and loaded flags and the
 * FirebaseAnalytics events.
 */
package com.torvotia.general.ad;

import static com.torvotia.general.ad.Ads.activity;
import static com.torvotia.general.ad.Ads.count;
import static com.torvotia.general.ad.Ads.events;
import static com.torvotia.general.ad.Ads.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class BannerAdHelperTest {

  Activity activity;

  @Before
  public void setUp() {
    Ads.reset();
    activity = activity();
  }

  @Test
  public void loadEndsLoadedAndReportsFill() {
    BannerAdHelper.load(activity);
    // After one second the load is expected to have finished, with one adBannerFill logged.
    idle(1);
    assertTrue(BannerAdHelper.isLoaded());
    assertEquals(1, events("adBannerFill"));
  }

  @Test
  public void showUpAttachesTheAdAtTheTopAndHideLoadsAnother() {
    BannerAdHelper.load(activity);
    idle(1);
    // "up" must place the container at the top, centered horizontally, as a child of the content
    // view.
    BannerAdHelper.show("up");
    idle(1);
    FrameLayout container = BannerAdHelper.container;
    assertSame(activity.findViewById(android.R.id.content), container.getParent());
    assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
        ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
    MaxAdView shown = BannerAdHelper.currentBanner.adView;
    assertSame(shown, container.getChildAt(0));
    assertEquals(1, events("adBannerShow Bundle"));

    // hide must empty the container, replace currentBanner with a new adView and start loading it
    // at once.
    BannerAdHelper.hide();
    assertEquals(0, container.getChildCount());
    assertNotSame(shown, BannerAdHelper.currentBanner.adView);
    assertTrue(BannerAdHelper.loading.get());

    // A second hide during that load still ends with a loaded banner.
    BannerAdHelper.hide();
    idle(1);
    assertTrue(BannerAdHelper.isLoaded());
  }

  @Test
  public void loadAndShowWaitForTheSdk() {
    SdkInitializer.initialized = false;
    BannerAd banner = new BannerAd();
    // A null listener is passed. Before the SDK starts, neither call creates an adView.
    banner.loadBanner(activity, "unit", null);
    BannerAdHelper.show("up");
    assertNull(banner.adView);
    SdkInitializer.initialized = true;
    // After 2 s the deferred load is running, and the deferred show has logged one noCache miss.
    idle(2);
    assertTrue(banner.loading.get());
    assertEquals(1, events("noCache"));
  }

  @Test
  public void emptyPlacementIdIsReportedAndCreatesNothing() {
    final String[] error = new String[1];
    BannerAd banner = new BannerAd();
    banner.loadBanner(activity, "", new AdLoadListener() {
      @Override
      public void onLoaded() {
      }

      @Override
      public void onError(String e) {
        error[0] = e;
      }
    });
    // The error arrives synchronously, without idling, and no view is created for the empty id.
    assertEquals("PlacementId is Empty!", error[0]);
    assertNull(banner.adView);
  }

  @Test
  public void missReportsNoCacheOnceAndRechecksElevenTimes() {
    // A load that never ends keeps the banner missing.
    BannerAdHelper.loading.set(true);
    BannerAdHelper.show("bottom");
    idle(60);
    // noCache is counted once, however many rechecks follow in the 60 s.
    assertEquals(1, events("noCache"));
    assertEquals(11, count("TorvotiaAd", "BannerAdHelper.check BannerAd is loaded."));
    assertFalse(BannerAdHelper.isLoaded());
  }
}
