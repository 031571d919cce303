package x2;

import com.torvotia.general.ad.SplashAdHelper;

public final class a_2 {

  /** The splash retry that SplashAdHelper posts in mode 1: asks for the splash again. */
  public static final Runnable j = new Runnable() {
    @Override
    public void run() {
      SplashAdHelper.show();
    }
  };
}
