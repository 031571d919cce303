/*
 * Relays AppLovin MAX banner callbacks for one BannerAd to the listeners stored on that banner.
 * Load results go to loadListener, and display, click and close events go to showListener; each
 * call is skipped while its listener is null. A display also reports the ad's revenue in USD
 * through AdHelper, and hiding destroys the banner before it signals close.
 */
package com.torvotia.general.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import common.LogUtil;
import helper.AdHelper;

public class BannerAdListener implements MaxAdViewAdListener {

  /**
   * Callbacks read the banner's listener fields at call time, so a showListener set after loading
   * is still reached.
   */
  public final BannerAd banner;

  public BannerAdListener(BannerAd banner) {
    this.banner = banner;
  }

  @Override
  public void onAdClicked(MaxAd ad) {
    LogUtil.debug("BannerAd onAdClicked");
    AdShowListener listener = banner.showListener;
    if (listener != null) {
      listener.onClicked();
    }
  }

  @Override
  public void onAdCollapsed(MaxAd ad) {
    LogUtil.debug("BannerAd onAdCollapsed");
  }

  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError e) {
    LogUtil.error("BannerAd onAdDisplayFailed: " + e.getMessage());
    AdShowListener listener = banner.showListener;
    if (listener != null) {
      listener.onError(e.getMessage());
    }
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    LogUtil.debug("BannerAd onAdDisplayed");
    String adSource = ad.getNetworkName();
    LogUtil.debug("BannerAd adSource=" + adSource);
    LogUtil.debug("BannerAd waterfall=" + ad.getWaterfall());
    double revenue = ad.getRevenue();
    // Revenue is reported before onShown, labelled with the ad's network name and the Banner
    // format.
    AdHelper.reportRevenue(revenue, "USD", adSource, "Banner");
    AdShowListener listener = banner.showListener;
    if (listener != null) {
      listener.onShown();
    }
  }

  @Override
  public void onAdExpanded(MaxAd ad) {
    LogUtil.debug("BannerAd onAdExpanded");
  }

  @Override
  public void onAdHidden(MaxAd ad) {
    LogUtil.debug("BannerAd onAdHidden");
    // destroy runs before onClose, so the second destroy inside BannerAdHelper.hide finds adView
    // already null.
    banner.destroy();
    AdShowListener listener = banner.showListener;
    if (listener != null) {
      listener.onClose();
    }
  }

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError e) {
    LogUtil.error("BannerAd onAdLoadFailed: " + e.getMessage());
    LogUtil.error("BannerAd getWaterfall(): " + e.getWaterfall());
    AdLoadListener loadListener = banner.loadListener;
    if (loadListener != null) {
      loadListener.onError(e.getMessage());
    }
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    LogUtil.debug("BannerAd onBannerLoaded");
    // This flag is one of the conditions BannerAdHelper.isLoaded checks.
    banner.loading.set(true);
    AdLoadListener loadListener = banner.loadListener;
    if (loadListener != null) {
      loadListener.onLoaded();
    }
  }

}
