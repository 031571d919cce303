// Stand-in for Firebase Analytics: the field a's zzx, as the module calls it, logs each event
// under the tag FirebaseAnalytics instead of sending it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

  private static FirebaseAnalytics instance;

  public final Sink a = new Sink();

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public static final class Sink {

    public void zzx(String name, Bundle params) {
      Log.i("FirebaseAnalytics", name + " " + params);
    }
  }
}
