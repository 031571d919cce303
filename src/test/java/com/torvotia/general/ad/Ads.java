package com.torvotia.general.ad;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import common.ConfigManager;
import lifecycle.ActivityTracker;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Resets the module's static state, which Robolectric keeps between tests, and reads the log. */
final class Ads {

  static void reset() {
    // Runs the SDK start that AppContext posted.
    idle(0);
    ActivityTracker.currentActivity = null;
    BannerAdHelper.currentBanner = null;
    BannerAdHelper.loading.set(false);
    BannerAdHelper.loaded.set(false);
    BannerAdHelper.retryCount = 0;
    SplashAdHelper.currentAd = null;
    SplashAdHelper.loading.set(false);
    SplashAdHelper.loaded.set(false);
    SplashAdHelper.retryCount = 0;
    ConfigManager config = ConfigManager.Holder.INSTANCE;
    config.values.clear();
    config.adConfigs.putAll(new ConfigManager().adConfigs);
  }

  static Activity activity() {
    return Robolectric.buildActivity(Activity.class).setup().get();
  }

  static void idle(int seconds) {
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /** How many lines under the tag hold the text. */
  static int count(String tag, String text) {
    int count = 0;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      if (item.msg.contains(text)) {
        count++;
      }
    }
    return count;
  }

  static int events(String text) {
    return count("FirebaseAnalytics", text);
  }
}
