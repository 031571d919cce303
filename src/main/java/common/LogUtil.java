/*
 * Writes debug and error lines under the single tag TorvotiaAd, which the tests count.
 */
package common;

import android.util.Log;

public class LogUtil {

  public static final String TAG = "TorvotiaAd";

  public static void debug(String message) {
    Log.d(TAG, message);
  }

  public static void error(String message) {
    Log.e(TAG, message);
  }
}
