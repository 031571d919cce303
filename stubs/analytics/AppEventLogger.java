// Stand-in for the second analytics SDK: logs each event under the tag AppEventLogger instead of
// sending it.
package analytics;

import android.os.Bundle;
import android.util.Log;

public class AppEventLogger {

  public static void logEvent(String name, Bundle params) {
    Log.i("AppEventLogger", name + " " + params);
  }
}
