/*
 * Parses assets/ad_config.json into one AdConfig per top-level key, and keeps a mutable map of
 * runtime values keyed by ad name plus a suffix.
 */
package common;

import config.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/** The ad settings from assets/ad_config.json, and the values shared between the helpers. */
public class ConfigManager {

  /**
   * The nested holder delays construction until INSTANCE is first touched. That must happen after
   * AppContext.context is set.
   */
  public static class Holder {
    public static final ConfigManager INSTANCE = new ConfigManager();
  }

  public final Map<String, AdConfig> adConfigs = new HashMap<>();
  public final Map<String, Object> values = new HashMap<>();

  public ConfigManager() {
    try (InputStream in = AppContext.context.getAssets().open("ad_config.json")) {
      JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
      Iterator<String> names = json.keys();
      while (names.hasNext()) {
        String name = names.next();
        JSONObject entry = json.getJSONObject(name);
        AdConfig adConfig = new AdConfig();
        // optInt gives 0 for a missing field, so an entry without adSwitch reads as 0 and one
        // without capacity has no cap.
        adConfig.adSwitch = entry.optInt("adSwitch");
        adConfig.mode = entry.optInt("mode");
        adConfig.interval = entry.optInt("interval");
        adConfig.capacity = entry.optInt("capacity");
        adConfigs.put(name, adConfig);
      }
    } catch (IOException | JSONException e) {
      // A failure is only logged. Entries put before the error stay, and getAdConfig returns null
      // for the rest.
      LogUtil.error("ConfigManager load ad_config.json failed: " + e);
    }
  }

  public AdConfig getAdConfig(String name) {
    return adConfigs.get(name);
  }
}
