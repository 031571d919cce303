// Stand-in for AppLovin MAX's rewarded ad; see MaxFullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class MaxRewardedAd extends MaxFullscreenAd {

  private MaxRewardedAd(String adUnitId) {
    super(adUnitId, MaxAdFormat.REWARDED);
  }

  /**
   * Always new here; AppLovin MAX shares one per unit id.
   */
  public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    return new MaxRewardedAd(adUnitId);
  }
}
