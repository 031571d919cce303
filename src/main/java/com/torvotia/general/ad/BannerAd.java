/*
 * Creates and loads one AppLovin MaxAdView banner and later tears it down. loadBanner waits for
 * SdkInitializer by posting a BannerLoadRetryTask one second later, and it rejects an empty
 * placement. It then builds a hidden view that does not auto-refresh and sends its callbacks to a
 * BannerAdListener. destroy removes the view from whatever container BannerAdHelper assigned.
 */
package com.torvotia.general.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.LogUtil;
import common.MainHandler;
import revenue.AdRevenueListener;
import sdk.SdkInitializer;
import task.BannerLoadRetryTask;

import com.applovin.mediation.ads.MaxAdView;

import java.util.concurrent.atomic.AtomicBoolean;

public class BannerAd {

  public AdLoadListener loadListener;
  public AdShowListener showListener;
  public MaxAdView adView;
  /**
   * BannerAdListener.onAdLoaded sets this, and BannerAdHelper.isLoaded reads it as one of its
   * conditions.
   */
  public final AtomicBoolean loading = new AtomicBoolean();
  public ViewGroup container;

  public void loadBanner(Activity activity, String placementId, AdLoadListener listener) {
    if (!SdkInitializer.isInitialized()) {
      LogUtil.debug("BannerAd Ad sdk not init");
      // Returns without calling the listener; the posted task holds this banner and the same
      // activity, placement and listener.
      MainHandler.handler.postDelayed(new BannerLoadRetryTask(this, activity, placementId, listener), 1000L);
      return;
    }
    if (placementId.isEmpty()) {
      if (listener != null) {
        listener.onError("PlacementId is Empty!");
      }
      return;
    }

    LogUtil.debug("BannerAd start load");
    adView = new MaxAdView(placementId, activity);
    adView.setRevenueListener(AdRevenueListener.INSTANCE);
    int width = ViewGroup.LayoutParams.MATCH_PARENT;
    Resources resources = Resources.getSystem();
    // Converts 50 dp to pixels, rounded to nearest. At density 2.75, 50 * 2.75 + 0.5 = 138.0,
    // which gives 138 px.
    int height = (int) (50 * resources.getDisplayMetrics().density + 0.5f);
    adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

    LogUtil.debug("BannerAd bind listener");
    adView.setListener(new BannerAdListener(this));
    this.loadListener = listener;
    // The view stays hidden and does not refresh until BannerAdHelper.show makes it visible and
    // calls startAutoRefresh.
    adView.stopAutoRefresh();
    adView.setVisibility(View.GONE);
    adView.loadAd();
  }

  public void destroy() {
    LogUtil.debug("BannerAd destroy ad");
    if (adView != null) {
      if (container != null) {
        container.removeView(adView);
      }
      this.adView.destroy();
      // Setting adView to null makes isLoaded report false and turns a second destroy into a no-op
      // apart from the log line.
      this.adView = null;
    }
  }
}
