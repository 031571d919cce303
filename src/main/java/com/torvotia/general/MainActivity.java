package com.torvotia.general;

import android.app.Activity;
import android.os.Bundle;

import com.torvotia.general.ad.BannerAdHelper;
import com.torvotia.general.ad.SplashAdHelper;

/** The launcher: asks for the splash and for the banner at the bottom. */
public class MainActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SplashAdHelper.show();
    BannerAdHelper.show("bottom");
  }
}
