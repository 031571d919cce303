/*
 * Tests SplashAdHelper's gating and retries against the splash entry of ad_config.json. values is
 * the shared ConfigManager map. Ads.reset refills adConfigs with freshly parsed objects, so edits
 * to splash such as mode or adSwitch do not carry into the next test.
 */
package com.torvotia.general.ad;

import static com.torvotia.general.ad.Ads.activity;
import static com.torvotia.general.ad.Ads.events;
import static com.torvotia.general.ad.Ads.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.torvotia.general.MainActivity;

import common.ConfigManager;
import config.AdConfig;
import helper.AdHelper;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdHelperTest {

  Map<String, Object> values = ConfigManager.Holder.INSTANCE.values;
  AdConfig splash;

  @Before
  public void setUp() {
    Ads.reset();
    splash = ConfigManager.Holder.INSTANCE.getAdConfig("splash");
  }

  @Test
  public void startShowsAndClosesTheSplashThenShowsTheBannerAtTheBottom() {
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Fifteen seconds lets the launch take the splash through its show and close and the bottom
    // banner through its show.
    idle(15);
    assertEquals(1, values.get("splashImpCapacity"));
    FrameLayout container = BannerAdHelper.container;
    assertSame(activity.findViewById(android.R.id.content), container.getParent());
    assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
        ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
    assertEquals(1, events("adBannerShow Bundle"));
  }

  @Test
  public void loadThenShowReportsTheShowAndRecordsTheClose() {
    SplashAdHelper.load(activity());
    idle(1);
    SplashAdHelper.show();
    idle(1);
    assertEquals(1, events("adSplashShow Bundle"));
    // A completed show records the impression count and the time that the interval check in
    // canShow reads.
    assertEquals(1, values.get("splashImpCapacity"));
    assertNotNull(values.get("splashShowMillis"));
  }

  @Test
  public void noConfigOrSwitchOffIsNotMatch() {
    activity();
    // The first show runs with no splash config, and the second with the config back but adSwitch
    // 0. Each one logs notMatch.
    ConfigManager.Holder.INSTANCE.adConfigs.remove("splash");
    SplashAdHelper.show();
    ConfigManager.Holder.INSTANCE.adConfigs.put("splash", splash);
    splash.adSwitch = 0;
    SplashAdHelper.show();
    idle(1);
    assertEquals(2, events("notMatch"));
  }

  @Test
  public void noActivityIsReported() {
    // No activity was built after reset, so currentActivity stays null.
    SplashAdHelper.show();
    idle(1);
    assertEquals(1, events("currentActivity is null"));
  }

  @Test
  public void missLoadsAndRetriesThreeTimesInModeOneOnly() {
    activity();
    // In mode 0, a miss starts a load and is reported once in 10 s.
    splash.mode = 0;
    SplashAdHelper.show();
    assertTrue(SplashAdHelper.loading.get());
    idle(10);
    assertEquals(1, events("noCache"));

    Ads.reset();
    activity();
    // A load that never ends keeps the splash missing.
    SplashAdHelper.loading.set(true);
    SplashAdHelper.show();
    idle(10);
    // With the asset's mode back after reset and the load held open, the first miss is followed by
    // four more within 10 s.
    assertEquals(1 + 4, events("noCache"));
  }

  @Test
  public void intervalAndCapacityHoldTheSplashBack() {
    SplashAdHelper.load(activity());
    idle(1);
    long now = System.currentTimeMillis();
    values.put("splashImpCapacity", 1);
    // A show interval - 1 seconds ago is one second short, so the splash is held back and the
    // loaded ad stays in place.
    values.put("splashShowMillis", now - (splash.interval - 1) * 1000L);
    SplashAdHelper.show();
    idle(1);
    assertEquals(1, events("interval"));
    assertTrue(SplashAdHelper.isLoaded());

    // A show exactly interval seconds ago passes, since the check uses >=.
    values.put("splashShowMillis", now - splash.interval * 1000L);
    assertTrue(AdHelper.canShow("splash"));
    // This needs the asset's capacity to be above 0. At 0 the count is not checked, and canShow
    // would stay true.
    values.put("splashImpCapacity", splash.capacity);
    assertFalse(AdHelper.canShow("splash"));
  }
}
