/*
 * Captures a BannerAd, an activity, a placement id and a listener at construction, so running the
 * task later repeats that exact load. The activity stays referenced until the task is dropped.
 */
package task;

import android.app.Activity;

import com.torvotia.general.ad.AdLoadListener;
import com.torvotia.general.ad.BannerAd;

/** Calls BannerAd.loadBanner again with the same arguments. */
public class BannerLoadRetryTask implements Runnable {

  public final BannerAd banner;
  public final Activity activity;
  public final String placementId;
  public final AdLoadListener listener;

  public BannerLoadRetryTask(BannerAd banner, Activity activity, String placementId, AdLoadListener listener) {
    this.banner = banner;
    this.activity = activity;
    this.placementId = placementId;
    this.listener = listener;
  }

  @Override
  public void run() {
    banner.loadBanner(activity, placementId, listener);
  }
}
