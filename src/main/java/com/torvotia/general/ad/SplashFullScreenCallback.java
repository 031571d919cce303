/*
 * Adapts the Google Mobile Ads full-screen callbacks of one SplashAd to an AdShowListener. An
 * impression maps to onShown, and dismissal destroys the SplashAd and then calls onClose. A
 * failure to show passes the error message to onError, while a click or the start of showing is
 * only logged.
 */
package com.torvotia.general.ad;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.LogUtil;

public class SplashFullScreenCallback extends FullScreenContentCallback {

  /**
   * The ad is held here so dismissal can destroy it even after the helper has set currentAd to
   * null or replaced it.
   */
  public final SplashAd splashAd;
  public final AdShowListener listener;

  public SplashFullScreenCallback(SplashAd splashAd, AdShowListener listener) {
    super();
    this.splashAd = splashAd;
    this.listener = listener;
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    LogUtil.debug("SplashAd onAdClicked");
  }

  /** Called when ad is dismissed. */
  @Override
  public void onAdDismissedFullScreenContent() {
    super.onAdDismissedFullScreenContent();
    LogUtil.debug("SplashAd onAdDismissedFullScreenContent");
    splashAd.destroy();
    if (listener != null) {
      listener.onClose();
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    super.onAdFailedToShowFullScreenContent(adError);
    LogUtil.error("SplashAd onAdFailedToShowFullScreenContent: " + adError.getMessage());
    if (listener != null) {
      listener.onError(adError.getMessage());
    }
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
    LogUtil.debug("SplashAd onAdImpression");
    // onShown fires on impression rather than when content is shown, and SplashAdHelper clears its
    // loaded flag at that point.
    if (listener != null) {
      listener.onShown();
    }
  }

  /** Called when ad is shown. */
  @Override
  public void onAdShowedFullScreenContent() {
    super.onAdShowedFullScreenContent();
    LogUtil.debug("SplashAd onAdShowedFullScreenContent");
  }
}
