// Stand-in for the AppLovin MAX SDK's entry point: there is no ad service here, so
// initializeSdk only calls the listener back on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {

  private static AppLovinSdk instance;

  public static synchronized AppLovinSdk getInstance(Context context) {
    if (instance == null) {
      instance = new AppLovinSdk();
    }
    return instance;
  }

  public void initializeSdk(final SdkInitializationListener listener) {
    Log.d("AppLovinSdk", "initializeSdk");
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        Log.d("AppLovinSdk", "initialized");
        listener.onSdkInitialized();
      }
    });
  }
}
