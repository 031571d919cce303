/*
 * Receives the load, display, click, hide and reward callbacks of one full-screen MAX ad. Each log
 * line is prefixed with name, so the tests can count lines by ad kind. A successful load runs
 * show, which AdSDK sets to call showAd. Load and display failures are only logged, with no retry.
 * Implementing the rewarded listener lets the same class also serve interstitials, because that
 * interface extends the plain ad listener.
 */
package com.torvotia.general.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import common.LogUtil;

/** Logs the events of a full-screen MAX ad, and shows the ad once it has loaded. */
public class FullScreenAdListener implements MaxRewardedAdListener {

  public final String name;
  public final Runnable show;

  public FullScreenAdListener(String name, Runnable show) {
    this.name = name;
    this.show = show;
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    LogUtil.debug(name + " onAdLoaded");
    show.run();
  }

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError e) {
    LogUtil.error(name + " onAdLoadFailed: " + e.getMessage());
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    LogUtil.debug(name + " onAdDisplayed");
  }

  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError e) {
    LogUtil.error(name + " onAdDisplayFailed: " + e.getMessage());
  }

  @Override
  public void onAdClicked(MaxAd ad) {
    LogUtil.debug(name + " onAdClicked");
  }

  @Override
  public void onAdHidden(MaxAd ad) {
    LogUtil.debug(name + " onAdHidden");
  }

  @Override
  public void onUserRewarded(MaxAd ad, MaxReward reward) {
    LogUtil.debug(name + " onUserRewarded: " + reward.getAmount() + " " + reward.getLabel());
  }
}
