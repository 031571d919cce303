/*
 * Packs one of three deferred jobs into a Runnable, picked by the constructor used: each
 * constructor stores a task type and up to four arguments in generic final fields, and run casts
 * them back according to that type. Type 0 passes a key, value, event name and int to
 * AdSDK.trackEvent. Type 1 logs a one-entry Bundle to Firebase, AppEventLogger or both. Any other
 * type takes the default branch with the x2.i_2 argument and always runs the completion Runnable
 * last.
 */
package com.torvotia.general.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AppEventLogger;
import common.AppContext;

import java.util.Objects;

public final class AdTaskRunnable implements Runnable {

  /**
   * Picks the branch in run: 0 and 1 come from the two String constructors, and 2 comes from the
   * x2.i_2 constructor, which falls into default.
   */
  public final int taskType;
  public final Object firstArg;
  public final Object secondArg;
  public final int intArg;
  public final Object thirdArg;

  @Override
  public void run() {
    switch (taskType) {
      case 0: {
        AdSDK.trackEvent((String)firstArg, (String)secondArg, (String)thirdArg, intArg);
        break;
      }
      case 1: {
        String key = (String)firstArg;
        String value = (String)secondArg;
        int fbPId = intArg;
        String eventName = (String)thirdArg;
        Bundle eventBundle = new Bundle();
        eventBundle.putString(key, value);
        // 1: Firebase only, 2: AppEventLogger only, otherwise both
        if (fbPId == 1) {
          FirebaseAnalytics.getInstance(AppContext.context).logEvent(eventName, eventBundle);
        } else if (fbPId == 2) {
          AppEventLogger.logEvent(eventName, eventBundle);
        } else {
          FirebaseAnalytics.getInstance(AppContext.context).logEvent(eventName, eventBundle);
          AppEventLogger.logEvent(eventName, eventBundle);
        }
        break;
      }
      default: {
        x2.i_2 uploader = (x2.i_2)firstArg;
        r2.s_2 transportContext = (r2.s_2)secondArg;
        int curRetryCount = intArg;
        Runnable complete = (Runnable)thirdArg;
        Objects.requireNonNull(uploader);
        try {
          z2.b_2 guard = uploader.f;
          y2.d_2 store = uploader.c;
          Objects.requireNonNull(store);
          guard.a(new androidx.core.view.a_2(store));
          NetworkInfo networkInfo = ((ConnectivityManager) uploader.a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
          boolean isConnected = networkInfo != null && networkInfo.isConnected();
          // With no active connected network, the context is scheduled again under the guard with
          // the same retry count instead of uploading now.
          if (!isConnected) {
            uploader.f.a(new x2.d_2(uploader, transportContext, curRetryCount));
          } else {
            uploader.a(transportContext, curRetryCount);
          }
        } catch (z2.a_2 e) {
          uploader.d.b(transportContext, curRetryCount + 1);
        } finally {
          // Because complete runs in finally, it runs once whichever branch was taken, and also
          // before any other exception propagates.
          complete.run();
        }
        break;
      }
    }
  }

  public AdTaskRunnable(String key, String value, int fbPId, String eventName) {
    taskType = 1;
    firstArg = key;
    secondArg = value;
    intArg = fbPId;
    thirdArg = eventName;
  }

  /**
   * Only the parameter order tells this constructor apart from the type-1 one: here the int comes
   * last, and there it comes before eventName.
   */
  public AdTaskRunnable(String key, String value, String eventName, int fbPId) {
    taskType=0;
    firstArg=key;
    secondArg=value;
    thirdArg=eventName;
    intArg=fbPId;
  }

  public AdTaskRunnable(
      x2.i_2 uploader, r2.s_2 transportContext, int retryCount, Runnable complete) {
    taskType=2;
    firstArg=uploader;
    secondArg=transportContext;
    intArg=retryCount;
    thirdArg=complete;
  }
}
