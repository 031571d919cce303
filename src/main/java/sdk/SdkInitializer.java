/*
 * Starts the AppLovin SDK and sets initialized when its callback fires. Until then, AdSDK defers
 * each show.
 */
package sdk;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.SdkInitializationListener;

import common.LogUtil;

public class SdkInitializer {

  /**
   * volatile, so the callback's write is seen by any thread that calls isInitialized. Nothing here
   * sets it back to false.
   */
  public static volatile boolean initialized;

  public static void init(Context context) {
    LogUtil.debug("SdkInitializer start init");
    AppLovinSdk.getInstance(context).initializeSdk(new SdkInitializationListener() {
      @Override
      public void onSdkInitialized() {
        LogUtil.debug("SdkInitializer init success");
        initialized = true;
      }
    });
  }

  public static boolean isInitialized() {
    return initialized;
  }
}
