/*
 * Decides from the config and the shared values map whether an ad may show, and reports a paid
 * impression as an adRevenue event.
 */
package helper;

import android.os.Bundle;

import common.ConfigManager;
import common.EventReporter;
import config.AdConfig;

import java.util.Map;

public class AdHelper {

  /**
   * False once name + "ImpCapacity" has reached the config's capacity, or while fewer than interval
   * seconds have passed since name + "ShowMillis".
   */
  public static boolean canShow(String name) {
    AdConfig adConfig = ConfigManager.Holder.INSTANCE.getAdConfig(name);
    Map<String, Object> values = ConfigManager.Holder.INSTANCE.values;
    Object showMillis = values.get(name + "ShowMillis");
    // With no config or no recorded show, this returns true before the capacity check, so a name
    // never shown is always allowed.
    if (adConfig == null || showMillis == null) {
      return true;
    }
    Object shows = values.get(name + "ImpCapacity");
    // values must hold an Integer under ImpCapacity and a Long under ShowMillis, or the casts
    // throw.
    if (adConfig.capacity > 0 && shows != null && (int) shows >= adConfig.capacity) {
      return false;
    }
    // The 1000L keeps the product long. With interval 30 and a show 29 s ago, 29000 < 30000, so
    // the result is false.
    return System.currentTimeMillis() - (long) showMillis >= adConfig.interval * 1000L;
  }

  public static void reportRevenue(double revenue, String currency, String adSource, String format) {
    Bundle bundle = new Bundle();
    bundle.putDouble("revenue", revenue);
    bundle.putString("currency", currency);
    bundle.putString("adSource", adSource);
    bundle.putString("format", format);
    EventReporter.report("adRevenue", bundle);
  }
}
