/*
 * Application start: keeps itself in the static context, registers ActivityTracker for every
 * activity, then starts SDK initialization. ConfigManager reads its assets through this context.
 */
package common;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import lifecycle.ActivityTracker;
import sdk.SdkInitializer;

public class AppContext extends Application {

  @SuppressLint("StaticFieldLeak")
  public static Context context;

  @Override
  public void onCreate() {
    super.onCreate();
    context = this;
    registerActivityLifecycleCallbacks(new ActivityTracker());
    SdkInitializer.init(this);
  }
}
