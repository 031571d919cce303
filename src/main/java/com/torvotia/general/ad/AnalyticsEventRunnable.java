/*
 * Defers one analytics call. Kind 0 forwards an event name and a String payload to
 * AdSDK.trackEventWithJson, and kind 1 logs a Bundle to Firebase, AppEventLogger or both,
 * depending on fbPId. The constructor used sets kind and, with it, the runtime type of payload.
 */
package com.torvotia.general.ad;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AppEventLogger;
import common.AppContext;

public final class AnalyticsEventRunnable implements Runnable {

  public final int kind;
  public final int fbPId;
  public final String eventName;
  public final Object payload;

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        AdSDK.trackEventWithJson(eventName, (String)payload, fbPId);
        break;
      }
      case 1: {
        Bundle bundle = (Bundle)payload;
        // fbPId 1 sends to Firebase only, 2 to AppEventLogger only, and any other value sends to
        // both.
        if (fbPId == 1) {
          FirebaseAnalytics.getInstance(AppContext.context).logEvent(eventName, bundle);
        } else if (fbPId == 2) {
          AppEventLogger.logEvent(eventName, bundle);
        } else {
          FirebaseAnalytics.getInstance(AppContext.context).logEvent(eventName, bundle);
          AppEventLogger.logEvent(eventName, bundle);
        }
        break;
      }
    }
  }

  /**
   * run casts payload back to Bundle only when kind is 1, so this constructor sets kind and the
   * payload type together.
   */
  public AnalyticsEventRunnable(int fbPId, String eventName, Bundle bundle) {
    kind = 1;
    this.fbPId = fbPId;
    this.eventName = eventName;
    payload = bundle;
  }

  /**
   * The String payload is passed unchanged to AdSDK.trackEventWithJson together with fbPId.
   */
  public AnalyticsEventRunnable(String eventName, String payload, int fbPId) {
    kind=0;
    this.eventName = eventName;
    this.payload = payload;
    this.fbPId = fbPId;
  }
}
