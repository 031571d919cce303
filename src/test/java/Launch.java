import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.torvotia.general.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's start, not a test: launches MainActivity with the log on stdout and lets 15 s of the
 * main looper pass (mvn -q test -Dtest=Launch).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

  @Test
  public void launch() {
    ShadowLog.stream = System.out;
    Robolectric.buildActivity(MainActivity.class).setup();
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
  }
}
