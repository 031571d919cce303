// Stand-in for Google Mobile Ads' native ad view: a frame that registers the ad it shows.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

  public NativeAd nativeAd;

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setNativeAd(NativeAd nativeAd) {
    Log.d("NativeAdView", "setNativeAd " + nativeAd.adUnitId);
    this.nativeAd = nativeAd;
  }
}
