/*
 * Wraps a single AppOpenAd.load call. The success callback stores the ad and raises the atomic
 * loaded flag, and destroy clears both. A caller can check loaded before using ad.
 */
package com.torvotia.general.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import common.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/** Owns at most one app-open ad. load keeps it, and destroy drops it. */
public class SplashAd {

  public AppOpenAd ad;
  public final AtomicBoolean loaded = new AtomicBoolean();

  public void load(Activity activity, String adUnitId, final AdLoadListener listener) {
    LogUtil.debug("SplashAd start load");
    AppOpenAd.load(activity, adUnitId, new AdRequest.Builder().build(),
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd appOpenAd) {
            LogUtil.debug("SplashAd onAdLoaded");
            // ad and loaded are set before listener.onLoaded, so the listener already sees a ready
            // ad.
            ad = appOpenAd;
            loaded.set(true);
            listener.onLoaded();
          }

          @Override
          public void onAdFailedToLoad(LoadAdError e) {
            LogUtil.error("SplashAd onAdFailedToLoad: " + e.getMessage());
            // A failure leaves ad and loaded as they were and passes only the message on. listener
            // must not be null.
            listener.onError(e.getMessage());
          }
        });
  }

  public void destroy() {
    LogUtil.debug("SplashAd destroy ad");
    ad = null;
    loaded.set(false);
  }
}
