// Stand-in for AppLovin MAX's rewarded interstitial ad; see MaxFullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

public class MaxRewardedInterstitialAd extends MaxFullscreenAd {

  public MaxRewardedInterstitialAd(String adUnitId, Activity activity) {
    super(adUnitId, MaxAdFormat.REWARDED_INTERSTITIAL);
  }
}
