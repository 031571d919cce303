/*
 * Checks three things. Each analytics entry point must reach the sinks its fbPId selects, and
 * malformed JSON must send nothing. AdTaskRunnable built with an uploader must either upload or
 * schedule, and must always run its completion Runnable. The sinks are observed only through their
 * log tags.
 */
package com.torvotia.general.ad;

import static com.torvotia.general.ad.Ads.count;
import static com.torvotia.general.ad.Ads.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import common.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import r2.s_2;
import x2.i_2;
import x2.m_2;
import y2.d_2;
import z2.b_2;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

  @Before
  public void setUp() {
    Ads.reset();
  }

  /**
   * Counts lines under each sink tag that hold the event name followed by the bundle text
   * Bundle[{k=v}]. event also serves as the assertion message.
   */
  private static void assertSinks(String event, int firebase, int appEventLogger) {
    assertEquals(event, firebase, count("FirebaseAnalytics", event + " Bundle[{k=v}]"));
    assertEquals(event, appEventLogger, count("AppEventLogger", event + " Bundle[{k=v}]"));
  }

  @Test
  public void eventsReachTheSinksThatTheirFbPIdNames() {
    Bundle bundle = new Bundle();
    bundle.putString("k", "v");
    // fbPId 0, 1 and 2 each go through all four constructors. Only the argument order tells the
    // two overloads of each class apart.
    for (int sinks = 0; sinks <= 2; sinks++) {
      new AnalyticsEventRunnable(sinks, "bundle" + sinks, bundle).run();
      new AdTaskRunnable("k", "v", sinks, "pair" + sinks).run();
      new AnalyticsEventRunnable("json" + sinks, "{\"k\":\"v\"}", sinks).run();
      new AdTaskRunnable("k", "v", "forwarded" + sinks, sinks).run();
    }
    // Runs anything the runnables posted to the main looper before counting.
    idle(0);
    for (String event : new String[] {"bundle", "pair", "json", "forwarded"}) {
      // Expected routing: 0 reaches both sinks, 1 only FirebaseAnalytics, and 2 only
      // AppEventLogger.
      assertSinks(event + 0, 1, 1);
      assertSinks(event + 1, 1, 0);
      assertSinks(event + 2, 0, 1);
    }
  }

  @Test
  public void malformedJsonSendsNothing() {
    AdSDK.trackEventWithJson("broken", "{k:", 0);
    // Idling first means a late post would still be counted, so zero shows that nothing was sent.
    idle(0);
    assertEquals(0, count("FirebaseAnalytics", "broken"));
    assertEquals(0, count("AppEventLogger", "broken"));
  }

  @Test
  public void uploadRunsOrIsScheduledAgainAndAlwaysCompletes() throws Exception {
    s_2 transportContext = new s_2("backend");
    d_2 store = new d_2();
    store.events.put(transportContext, new ArrayList<>(Arrays.asList("e1")));
    b_2 guard = new b_2();
    i_2 uploader = new i_2(AppContext.context, store, new m_2(), guard);
    final AtomicInteger completed = new AtomicInteger();
    Runnable complete = new Runnable() {
      @Override
      public void run() {
        completed.incrementAndGet();
      }
    };

    // With the default shadow connectivity, the stored event e1 is uploaded at attempt 3.
    new AdTaskRunnable(uploader, transportContext, 3, complete).run();
    assertEquals(1, count("Uploader", "upload backend attempt 3: [e1]"));

    ConnectivityManager connectivity =
        (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, the same call logs a schedule for attempt 3 instead of uploading.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    new AdTaskRunnable(uploader, transportContext, 3, complete).run();
    assertEquals(1, count("UploadScheduler", "schedule backend attempt 3"));

    // After guard.b.acquire(), with the network still absent, the schedule is expected at attempt
    // 4, one more than requested.
    guard.b.acquire();
    new AdTaskRunnable(uploader, transportContext, 3, complete).run();
    assertEquals(1, count("UploadScheduler", "schedule backend attempt 4"));
    assertEquals(3, completed.get());
  }
}
