/*
 * Keeps at most one banner in static state and moves it through load, show and hide, with delayed
 * work posted on the main handler. load claims the atomic loading flag, replaces any old BannerAd
 * and reports load and fill events. show waits for the SDK and for a loaded banner by reposting
 * itself, then attaches the shared container to the current activity and puts the ad view into it.
 * hide destroys the banner and starts a new load when an activity is current, and closing a shown
 * banner calls hide.
 */
package com.torvotia.general.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.AppContext;
import common.EventReporter;
import common.LogUtil;
import common.MainHandler;
import helper.LogHelper;
import lifecycle.ActivityTracker;
import sdk.SdkInitializer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class BannerAdHelper {

  @SuppressLint("StaticFieldLeak")
  public static final FrameLayout container = new FrameLayout(AppContext.context);
  public static final AtomicBoolean loading = new AtomicBoolean();
  /**
   * Set by a successful load and cleared once the banner is displayed, so a banner already on
   * screen no longer counts as loaded.
   */
  public static final AtomicBoolean loaded = new AtomicBoolean();
  @SuppressLint("StaticFieldLeak")
  public static BannerAd currentBanner;
  public static int retryCount = 0;

  public static void hide() {
    LogUtil.debug("BannerAdHelper hide ad");
    if (currentBanner != null) {
      currentBanner.destroy();
      currentBanner = null;
      // A destroyed banner sends no load callback, so its load is released here.
      loading.set(false);
    }

    Activity activity = ActivityTracker.getCurrentActivity();
    if (activity == null) {
      return;
    }
    load(activity);
  }

  public static boolean isLoaded() {
    // All four conditions must hold: a banner exists, its view has not been destroyed, its own
    // flag was set by onAdLoaded, and the helper's loaded flag is set.
    return currentBanner != null && currentBanner.adView != null && currentBanner.loading.get()&&loaded.get();
  }

  public static void load(Activity activity) {
    if (isLoaded()) {
      LogUtil.debug("BannerAdHelper is ad loaded,return");
      return;
    }
    // getAndSet claims the load in one atomic step. The load callbacks and hide release it.
    if (loading.getAndSet(true)) {
      LogUtil.debug("BannerAdHelper is ad loading,return");
      return;
    }
    // A leftover banner, for example one whose load failed, is destroyed before the new one takes
    // its place.
    if (currentBanner != null) {
      currentBanner.destroy();
      currentBanner = null;
    }

    long start = System.currentTimeMillis();
    EventReporter.report("adBannerLoad", Bundle.EMPTY);

    currentBanner = new BannerAd();
    LogUtil.debug("BannerAdHelper start load");
    currentBanner.loadBanner(activity, "YOUR_BANNER_AD_UNIT_ID", new AdLoadListener() {
      @Override
      public void onLoaded() {
        LogUtil.debug("BannerAdHelper load success");
        loading.set(false);
        loaded.set(true);

        Bundle bundle = new Bundle();
        // Elapsed time is rounded up to whole seconds, so 2300 ms becomes ceil(2.3) = 3.
        bundle.putInt("loadTime", (int) Math.ceil((System.currentTimeMillis() - start) / 1e3));
        EventReporter.report("adBannerFill", bundle);
      }

      @Override
      public void onError(String e) {
        LogUtil.debug("BannerAdHelper load error,e=" + e);
        // Only loading is released here; loaded keeps its value and no new load is scheduled.
        loading.set(false);
      }
    });
  }

  public static void show(String position) {
    if (!SdkInitializer.isInitialized()) {
      LogUtil.debug("BannerAdHelper.Show ad,bannerAd Ad sdk not init,try again");
      // show bannerAd again after 2s
      MainHandler.handler.postDelayed(new DelayedAdRunnable(position, 4), 2000L);
      return;
    }
    Activity activity = ActivityTracker.getCurrentActivity();
    if (activity == null) {
      LogUtil.debug("BannerAdHelper currentActivity is null,return");
      return;
    }
    if (!isLoaded()) {
      // Only the first miss in a retry sequence reports noCache and starts a load; later retries
      // just wait for that load.
      if (retryCount == 0) {
        LogUtil.debug("BannerAdHelper is ad not loaded,return");

        Bundle bundle = new Bundle();
        bundle.putString("failureReason", "noCache");
        EventReporter.report("adBannerShowFailed", bundle);

        load(activity);
      }
      // This runs for retryCount 0 through 10, so at most eleven delayed retries are posted. After
      // that, retryCount stays at 11 until a show with a loaded banner resets it.
      if (retryCount <= 10) {
        LogHelper.logWithValue("BannerAdHelper.check BannerAd is loaded.", retryCount);
        retryCount++;
        // try to show again after 3s.
        MainHandler.handler.postDelayed(new DelayedAdRunnable(position, 5), 3000L);
      }
      return;
    }
    retryCount = 0;
    LogUtil.debug("BannerAdHelper.Show ad");
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Any position other than "up" places the banner at the bottom.
    if (position.equals("up")) {
      layoutParams.gravity = android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL;
    } else {
      layoutParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
    }
    if (container.getParent() != null) {
      LogUtil.debug("Banner show ad,clean Container parent child");
      ((ViewGroup) container.getParent()).removeView(container);
    }
    activity.addContentView(container, layoutParams);

    LogUtil.debug("BannerAdHelper start show");

    // The banner is captured at this point so the setup below acts on this instance.
    final BannerAd cacheBanner = currentBanner;
    AdShowListener showListener = new AdShowListener() {
      @Override
      public void onShown() {
        LogUtil.debug("BannerAdHelper show success");
        loaded.set(false);
        EventReporter.report("adBannerShow", Bundle.EMPTY);
      }

      @Override
      public void onClose() {
        LogUtil.debug("BannerAdHelper show close");
        // hide destroys this banner and, when an activity is current, loads the next one.
        hide();
      }

      @Override
      public void onClicked() {
        LogUtil.debug("BannerAdHelper show click");
      }

      @Override
      public void onRewarded() {
        LogUtil.debug("BannerAdHelper show rewarded");
      }

      @Override
      public void onError(String e) {
        LogUtil.debug("BannerAdHelper error,e=" + e);

        Bundle bundle = new Bundle();
        bundle.putString("failureReason", e);
        EventReporter.report("adBannerShowFailed", bundle);
      }
    };
    Objects.requireNonNull(cacheBanner);
    // The ad view is made visible and attached only while the activity is alive; otherwise the
    // banner stays loaded and hidden.
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      cacheBanner.container = container;
      LogUtil.debug("BannerAd parent is " + container);
      cacheBanner.showListener = showListener;
      cacheBanner.adView.setVisibility(View.VISIBLE);
      cacheBanner.adView.startAutoRefresh();
      // Clearing the container first leaves a single ad view in it and drops any view from an
      // earlier show.
      container.removeAllViews();
      LogUtil.debug("BannerAd add view to show ad");
      container.addView(cacheBanner.adView);
    } else {
      LogUtil.debug("BannerAd activity is finishing or destroyed,return");
    }
  }
}
