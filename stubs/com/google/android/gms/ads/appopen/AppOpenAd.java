// Stand-in for Google Mobile Ads' app-open ad: there is no ad service here, so a load always
// fills, and a show is shown and counted and then, as the user closes it at once, dismissed.
// Every callback comes later on the main looper.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {

  private static final Handler handler = new Handler(Looper.getMainLooper());
  private final String adUnitId;
  private FullScreenContentCallback callback;

  private AppOpenAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public static void load(Context context, final String adUnitId, AdRequest request,
      final AppOpenAdLoadCallback loadCallback) {
    Log.d("AppOpenAd", "load '" + adUnitId + "'");
    handler.post(new Runnable() {
      @Override
      public void run() {
        loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
      }
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    Log.d("AppOpenAd", "show '" + adUnitId + "' on " + activity.getLocalClassName());
    handler.post(new Runnable() {
      @Override
      public void run() {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        handler.post(new Runnable() {
          @Override
          public void run() {
            Log.d("AppOpenAd", "dismissed '" + adUnitId + "'");
            callback.onAdDismissedFullScreenContent();
          }
        });
      }
    });
  }

  public abstract static class AppOpenAdLoadCallback {

    public void onAdLoaded(AppOpenAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
  }
}
