// Stand-in for AppLovin MAX's banner view: there is no ad service here, so a load always fills
// with an ad for its unit id, and a started refresh displays it while the view is visible. Every
// callback comes later on the main looper; none comes after destroy.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final MaxAd ad;
  private MaxAdViewAdListener listener;
  private MaxAdRevenueListener revenueListener;
  private boolean refreshing = true;
  private boolean destroyed;

  public MaxAdView(String adUnitId, Context context) {
    super(context);
    ad = new MaxAd(adUnitId, MaxAdFormat.BANNER);
  }

  public void setListener(MaxAdViewAdListener listener) {
    this.listener = listener;
  }

  public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    this.revenueListener = revenueListener;
  }

  public void loadAd() {
    Log.d("MaxAdView", "loadAd " + ad.getWaterfall());
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (!destroyed && listener != null) {
          listener.onAdLoaded(ad);
        }
      }
    });
  }

  public void startAutoRefresh() {
    refreshing = true;
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (destroyed || !refreshing || getVisibility() != VISIBLE) {
          return;
        }
        Log.d("MaxAdView", "displayed " + ad.getWaterfall());
        if (listener != null) {
          listener.onAdDisplayed(ad);
        }
        if (revenueListener != null) {
          revenueListener.onAdRevenuePaid(ad);
        }
      }
    });
  }

  public void stopAutoRefresh() {
    refreshing = false;
  }

  public void destroy() {
    Log.d("MaxAdView", "destroy " + ad.getWaterfall());
    destroyed = true;
  }
}
