package common;

import android.os.Bundle;

import com.torvotia.general.ad.AnalyticsEventRunnable;

public class EventReporter {

  /** Sends the event to both analytics sinks (fbPId 0). */
  public static void report(String name, Bundle params) {
    MainHandler.handler.post(new AnalyticsEventRunnable(0, name, params));
  }
}
