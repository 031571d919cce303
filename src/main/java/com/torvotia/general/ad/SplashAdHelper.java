/*
 * Loads and shows a full-screen splash ad from static state shared by all callers. load claims the
 * atomic loading flag, replaces any previous SplashAd and reports load, fill or failure events
 * with the load time. show checks the splash config switch, the current activity, the cache and
 * AdHelper.canShow, in that order, and reports a failure reason at each early exit. Once shown, a
 * SplashFullScreenCallback routes ad events to the listener built here. Closing the ad starts the
 * next load and updates the close count and close time in ConfigManager values.
 */
package com.torvotia.general.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.AppContext;
import common.ConfigManager;
import common.EventReporter;
import common.LogUtil;
import common.MainHandler;
import config.AdConfig;
import helper.AdHelper;
import helper.LogHelper;
import lifecycle.ActivityTracker;
import task.SplashShowRetryTask;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdHelper {

  @SuppressLint("StaticFieldLeak")
  public static final FrameLayout container = new FrameLayout(AppContext.context);
  public static final AtomicBoolean loading = new AtomicBoolean();
  /**
   * Set by a successful load and cleared on impression, so an ad that has been shown is not shown
   * again.
   */
  public static final AtomicBoolean loaded = new AtomicBoolean();
  @SuppressLint("StaticFieldLeak")
  public static SplashAd currentAd;
  public static int retryCount = 0;

  public static boolean isLoaded() {
    // Requires the SplashAd to exist with its ad present, its own loaded flag set, and the
    // helper's loaded flag set.
    return currentAd != null && currentAd.ad != null && currentAd.loaded.get() && loaded.get();
  }

  public static void load(Activity activity) {
    LogUtil.debug("SplashAdHelper,load");
    if (isLoaded()) {
      LogUtil.debug("SplashAdHelper, is loaded,return");
      return;
    }
    if (loading.getAndSet(true)) {
      LogUtil.debug("SplashAdHelper, is loading,return");
      return;
    }
    if (currentAd != null) {
      currentAd.destroy();
      currentAd = null;
    }
    long start = System.currentTimeMillis();
    EventReporter.report("adSplashLoad", Bundle.EMPTY);
    currentAd = new SplashAd();
    LogUtil.debug("SplashAdHelper, start load");
    // The completion callbacks release loading; until one of them fires, any further call to load
    // returns early.
    currentAd.load(activity, "", new AdLoadListener() {
      @Override
      public void onLoaded() {
        LogUtil.debug("SplashAdHelper, load success");
        loading.set(false);
        loaded.set(true);
        Bundle bundle = new Bundle();
        // Rounded up to whole seconds, so 1200 ms is reported as 2.
        bundle.putInt("loadTime", (int) Math.ceil((System.currentTimeMillis() - start) / 1e3));
        EventReporter.report("adSplashFill", bundle);
      }

      @Override
      public void onError(String e) {
        LogUtil.debug("SplashAdHelper, load error");
        loading.set(false);

        Bundle eventBundle = new Bundle();
        eventBundle.putInt("loadTime", (int) Math.ceil((System.currentTimeMillis() - start) / 1e3));
        EventReporter.report("adSplashLoadFailed", eventBundle);
      }
    });
  }

  public static void show() {
    ConfigManager configManager = ConfigManager.Holder.INSTANCE;
    AdConfig adConfig = configManager.getAdConfig("splash");
    LogUtil.debug("adConfig: " + adConfig);
    // A missing splash config counts as switched off, the same as adSwitch 0.
    int aSwitch = 0;
    if (adConfig != null) {
      LogHelper.logWithValue("switch: ", adConfig.adSwitch);
      aSwitch = adConfig.adSwitch;
    }
    if (aSwitch == 0) {
      LogUtil.debug("SplashAdHelper.Not open splash.return");
      Bundle bundle = new Bundle();
      bundle.putString("failureReason", "notMatch");
      EventReporter.report("adSplashShowFailed", bundle);
      return;
    }
    Activity currentActivity = ActivityTracker.getCurrentActivity();
    if (currentActivity == null) {
      LogUtil.debug("SplashAdHelper.currentActivity is null");
      Bundle bundle = new Bundle();
      bundle.putString("failureReason", "currentActivity is null");
      EventReporter.report("adSplashShowFailed", bundle);
      return;
    }
    if (!isLoaded()) {
      LogUtil.debug("SplashAdHelper.Show Splash Ad,not loaded." + retryCount);

      Bundle bundle = new Bundle();
      bundle.putString("failureReason", "noCache");
      EventReporter.report("adSplashShowFailed", bundle);
      load(currentActivity);

      // In mode 1, show is retried one second later through SplashShowRetryTask, at most three
      // times in a row. Any other mode, or a missing config, only starts the load.
      int mode = 0;
      adConfig = configManager.getAdConfig("splash");
      LogUtil.debug("adConfig: " + adConfig);
      if (adConfig != null) {
        LogHelper.logWithValue("mode: ", adConfig.mode);
        mode = adConfig.mode;
      }
      if (mode == 1) {
        if (retryCount < 3) {
          retryCount++;
          MainHandler.handler.postDelayed(SplashShowRetryTask.INSTANCE, 1000L);
        }
      }
      return;
    }
    // retryCount is reset only when an ad is cached, so the three-retry limit covers one run of
    // misses.
    retryCount = 0;

    // This check comes after the cache check, so a refusal here leaves the loaded ad in place for
    // a later show.
    if (!AdHelper.canShow("splash")) {
      LogUtil.debug("SplashAdHelper.Not open splash.return");
      Bundle bundle = new Bundle();
      bundle.putString("failureReason", "interval");
      EventReporter.report("adSplashShowFailed", bundle);
      return;
    }

    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
    // The shared container is detached from any earlier activity first, since adding a view that
    // already has a parent throws.
    if (container.getParent() != null) {
      ((ViewGroup) container.getParent()).removeView(container);
    }
    currentActivity.addContentView(container, layoutParams);
    LogUtil.debug("Show Splash Ad");

    // Captured so the show call below still uses this instance after onClose sets currentAd to
    // null.
    final SplashAd cacheAd = currentAd;
    AdShowListener listener = new AdShowListener() {
      @Override
      public void onShown() {
        LogUtil.debug("Show Splash Ad,onShown");
        loaded.set(false);
        EventReporter.report("adSplashShow", Bundle.EMPTY);
      }

      @Override
      public void onClose() {
        LogUtil.debug("Show Splash Ad,onClose");
        // Clearing currentAd first means load builds a new SplashAd instead of finding the closed
        // one.
        if (currentAd != null) {
          currentAd.destroy();
          currentAd = null;
        }
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null) {
          load(activity);
        }

        Map<String, Object> params = ConfigManager.Holder.INSTANCE.values;
        // splashImpCapacity counts closes: a missing value starts at 0, so the first close stores
        // 1. A stored value that is not an Integer makes the cast throw.
        int closes = 0;
        if (params.get("splashImpCapacity") != null) {
          closes = (int) params.get("splashImpCapacity");
        }
        closes++;
        params.put("splashImpCapacity", closes);
        // Stores the time of this close in epoch milliseconds, next to the count.
        params.put("splashShowMillis", System.currentTimeMillis());
      }

      @Override
      public void onClicked() {

      }

      @Override
      public void onRewarded() {
        LogUtil.debug("Show Splash Ad,onRewarded");
      }

      @Override
      public void onError(String e) {
        LogUtil.debug("Show Splash Ad,onError,e=" + e);

        Bundle bundle = new Bundle();
        bundle.putString("failureReason", e);
        EventReporter.report("adSplashShowFailed", bundle);
      }
    };

    // Nothing is shown, and no failure is reported, unless the captured ad still holds its ad and
    // its loaded flag.
    if (cacheAd.ad != null && cacheAd.loaded.get()) {
      cacheAd.ad.setFullScreenContentCallback(new SplashFullScreenCallback(cacheAd, listener));
      cacheAd.ad.show(currentActivity);
    }
  }
}
