package task;

import com.torvotia.general.ad.SplashAdHelper;

/** The splash retry that SplashAdHelper posts in mode 1: asks for the splash again. */
public class SplashShowRetryTask implements Runnable {

  public static final SplashShowRetryTask INSTANCE = new SplashShowRetryTask();

  @Override
  public void run() {
    SplashAdHelper.show();
  }
}
