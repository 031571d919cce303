// Stand-in for what AppLovin MAX's full-screen ads share: there is no ad service here, so a load
// always fills, and a show displays the ad, pays its revenue, rewards the user for a rewarded
// format and then, as the user closes it at once, hides it. Every callback comes later on the
// main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public abstract class MaxFullscreenAd {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final MaxAd ad;
  private MaxAdListener listener;
  private MaxAdRevenueListener revenueListener;

  MaxFullscreenAd(String adUnitId, MaxAdFormat format) {
    ad = new MaxAd(adUnitId, format);
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  public void loadAd() {
    Log.d("MaxFullscreenAd", "loadAd " + ad.getFormat() + " " + ad.getWaterfall());
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onAdLoaded(ad);
      }
    });
  }

  public void showAd(final String placement) {
    Log.d("MaxFullscreenAd", "showAd " + ad.getFormat() + " at " + placement);
    handler.post(new Runnable() {
      @Override
      public void run() {
        listener.onAdDisplayed(ad);
        if (revenueListener != null) {
          revenueListener.onAdRevenuePaid(ad);
        }
        if (ad.getFormat() != MaxAdFormat.INTERSTITIAL && listener instanceof MaxRewardedAdListener) {
          ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward(placement, 1));
        }
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onAdHidden(ad);
          }
        });
      }
    });
  }
}
