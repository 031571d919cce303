/*
 * Robolectric tests of the native template view and of shows put off until the SDK starts. Each
 * test begins with Ads.reset and a freshly set-up Activity, which ActivityTracker records as
 * current. Results are read from the TorvotiaAd and FirebaseAnalytics logs and from the activity's
 * content view.
 */
package com.torvotia.general.ad;

import static com.torvotia.general.ad.Ads.activity;
import static com.torvotia.general.ad.Ads.count;
import static com.torvotia.general.ad.Ads.events;
import static com.torvotia.general.ad.Ads.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RatingBar;

import app.sentinel.NullSentinel;
import com.stickman.brain.quzzle.test.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.SdkInitializer;
import tags.Tagged;

@RunWith(RobolectricTestRunner.class)
public class AdSDKTest {

  Activity activity;

  @Before
  public void setUp() {
    Ads.reset();
    activity = activity();
  }

  /**
   * Both ways of building a TemplateView must end with the medium template layout, every cached
   * child view found and the rating bar disabled.
   */
  private static void assertCached(TemplateView template) {
    assertEquals(R.layout.gnt_medium_template_view, template.layoutResId);
    Object[] views = {template.nativeAdView, template.backgroundView, template.primaryView,
        template.secondaryView, template.bodyView, template.ctaButton, template.iconView,
        template.mediaView};
    for (Object view : views) {
      assertNotNull(view);
    }
    assertFalse(((RatingBar) template.findViewById(R.id.rating_bar)).isEnabled());
  }

  @Test
  public void templateViewCachesTheTemplateViews() {
    assertCached((TemplateView) LayoutInflater.from(activity).inflate(R.layout.native_ad, null));
    TemplateView template =
        new TemplateView(activity, Robolectric.buildAttributeSet().build());
    // A TemplateView built in code gets its views cached only once onFinishInflate is called here.
    template.onFinishInflate();
    assertCached(template);
  }

  @Test
  public void deferredShowsReachEachAdOnceTheSdkHasStarted() {
    // Setting the field directly sends each DelayedAdRunnable down the not-initialized path, so
    // every kind is put off by 2 s.
    SdkInitializer.initialized = false;
    for (int kind = 0; kind <= 5; kind++) {
      new DelayedAdRunnable("level_end", kind).run();
    }
    SdkInitializer.initialized = true;
    // Three seconds covers the 2 s delay, so each deferred kind runs again with the SDK marked
    // initialized.
    idle(3);
    // Interstitial, rewarded and rewarded interstitial.
    assertEquals(3, count("TorvotiaAd", " onAdDisplayed"));
    // The leading name keeps the two reward counts apart, because "Rewarded onUserRewarded" does
    // not occur inside the RewardedInterstitial line.
    assertEquals(1, count("TorvotiaAd", "Rewarded onUserRewarded: 1 level_end"));
    assertEquals(1, count("TorvotiaAd", "RewardedInterstitial onUserRewarded: 1 level_end"));
    ViewGroup content = activity.findViewById(android.R.id.content);
    // addContentView appends, so the native template is the content's last child.
    TemplateView template = (TemplateView) content.getChildAt(content.getChildCount() - 1);
    assertEquals(template.nativeAd, template.nativeAdView.nativeAd);
    // Kinds 4 and 5 both ask for the banner, which reports one miss.
    assertEquals(1, events("noCache"));
  }

  @Test
  public void nullSentinelIsATag() {
    Object sentinel = NullSentinel.INSTANCE;
    assertTrue(sentinel instanceof Tagged.Tag);
  }
}
