/*
 * Runs a delayed ad show chosen by kind: 0 interstitial, 1 rewarded, 2 native, 3 rewarded
 * interstitial. Any other value, including the 4 and 5 that BannerAdHelper posts, calls
 * BannerAdHelper.show with the stored value.
 */
package com.torvotia.general.ad;

public final class DelayedAdRunnable implements Runnable {

  public final int kind;
  public final String value;

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        AdSDK.showInterstitial(this.value);
        return;
      }
      case 1: {
        AdSDK.showRewarded(this.value);
        break;
      }
      case 2: {
        AdSDK.showNative(this.value);
        return;
      }
      case 3: {
        AdSDK.showRewardedInterstitial(this.value);
        break;
      }
      default: {
        BannerAdHelper.show(this.value);
        break;
      }
    }
  }

  public DelayedAdRunnable(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }
}
