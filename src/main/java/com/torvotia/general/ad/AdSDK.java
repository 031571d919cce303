/*
 * Sends analytics events, and loads and shows full-screen and native ads for a placement. Event
 * calls build their parameters on the caller's thread and post the send to the main handler. Each
 * show first goes through showActivity, which returns null in two cases: while the SDK is not
 * initialized, when it also posts a DelayedAdRunnable, and when ActivityTracker has no activity.
 * Otherwise a full-screen ad is created for that activity, wired to a FullScreenAdListener and the
 * shared AdRevenueListener, and loaded. A native ad is laid over the bottom of the content once it
 * loads.
 */
package com.torvotia.general.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.ads.MaxRewardedInterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.stickman.brain.quzzle.test.R;

import common.LogUtil;
import common.MainHandler;
import lifecycle.ActivityTracker;
import revenue.AdRevenueListener;
import sdk.SdkInitializer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Analytics events and the full-screen and native ad shows. */
public class AdSDK {

  /**
   * This only posts: the key, value, fbPId and event name go to AdTaskRunnable unchanged, and the
   * send runs later on the main thread.
   */
  public static void trackEvent(String key, String value, String eventName, int fbPId) {
    MainHandler.handler.post(new AdTaskRunnable(key, value, fbPId, eventName));
  }

  /** Sends the JSON object's fields as string params; JSON that does not parse sends nothing. */
  public static void trackEventWithJson(String eventName, String json, int fbPId) {
    Bundle bundle = new Bundle();
    try {
      JSONObject object = new JSONObject(json);
      Iterator<String> keys = object.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        // getString turns every value into text, so {"level":3} is sent as level = "3".
        bundle.putString(key, object.getString(key));
      }
    } catch (JSONException e) {
      LogUtil.error("AdSDK trackEventWithJson " + eventName + " bad json: " + e.getMessage());
      return;
    }
    MainHandler.handler.post(new AnalyticsEventRunnable(fbPId, eventName, bundle));
  }

  /**
   * The activity to show a kind of ad on. Until the SDK is initialized the show is posted again
   * after 2 s, and with no current activity there is none.
   */
  static Activity showActivity(String placement, int kind) {
    if (!SdkInitializer.isInitialized()) {
      LogUtil.debug("AdSDK show " + kind + ", Ad sdk not init, try again");
      // Callers see null and stop. Only this posted runnable, which holds the placement and kind,
      // carries the request on.
      MainHandler.handler.postDelayed(new DelayedAdRunnable(placement, kind), 2000L);
      return null;
    }
    Activity activity = ActivityTracker.getCurrentActivity();
    // Unlike the not-initialized case, nothing is posted here, so a show with no tracked activity
    // is dropped.
    if (activity == null) {
      LogUtil.debug("AdSDK show " + kind + ", currentActivity is null,return");
    }
    return activity;
  }

  public static void showInterstitial(final String placement) {
    Activity activity = showActivity(placement, 0);
    if (activity == null) {
      return;
    }
    // A new interstitial object is made for each call. It is final so the show Runnable can
    // capture it and call showAd with this placement.
    final MaxInterstitialAd ad = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity);
    // The show runs from onAdLoaded, so the ad appears as soon as it loads. A failed load is only
    // logged.
    ad.setListener(new FullScreenAdListener("Interstitial", new Runnable() {
      @Override
      public void run() {
        ad.showAd(placement);
      }
    }));
    ad.setRevenueListener(AdRevenueListener.INSTANCE);
    ad.loadAd();
  }

  public static void showRewarded(final String placement) {
    Activity activity = showActivity(placement, 1);
    if (activity == null) {
      return;
    }
    final MaxRewardedAd ad = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity);
    ad.setListener(new FullScreenAdListener("Rewarded", new Runnable() {
      @Override
      public void run() {
        ad.showAd(placement);
      }
    }));
    ad.setRevenueListener(AdRevenueListener.INSTANCE);
    ad.loadAd();
  }

  public static void showNative(String placement) {
    final Activity activity = showActivity(placement, 2);
    if (activity == null) {
      return;
    }
    LogUtil.debug("AdSDK native start load, placement=" + placement);
    AdLoader adLoader = new AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID")
        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
          @Override
          public void onNativeAdLoaded(NativeAd ad) {
            LogUtil.debug("AdSDK native loaded, add view to show ad");
            // Inflating with a null parent drops the layout's own params, so the FrameLayout
            // params below set the size and bottom gravity. The root of native_ad must be a
            // TemplateView or the cast fails.
            TemplateView template =
                (TemplateView) LayoutInflater.from(activity).inflate(R.layout.native_ad, null);
            template.nativeAd = ad;
            template.nativeAdView.setNativeAd(ad);
            // Each loaded ad lays one more template over the content, and this method removes
            // none.
            activity.addContentView(template, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
          }
        })
        .build();
    adLoader.loadAd(new AdRequest.Builder().build());
  }

  public static void showRewardedInterstitial(final String placement) {
    Activity activity = showActivity(placement, 3);
    if (activity == null) {
      return;
    }
    final MaxRewardedInterstitialAd ad =
        new MaxRewardedInterstitialAd("YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID", activity);
    ad.setListener(new FullScreenAdListener("RewardedInterstitial", new Runnable() {
      @Override
      public void run() {
        ad.showAd(placement);
      }
    }));
    ad.setRevenueListener(AdRevenueListener.INSTANCE);
    ad.loadAd();
  }
}
