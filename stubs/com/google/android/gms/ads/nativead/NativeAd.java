// Stand-in for Google Mobile Ads' native ad: it holds only the unit id that it was loaded for.
package com.google.android.gms.ads.nativead;

public class NativeAd {

  public final String adUnitId;

  public NativeAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public interface OnNativeAdLoadedListener {

    void onNativeAdLoaded(NativeAd ad);
  }
}
