// Stand-in for the upload transport's event store: the events waiting for each context.
package y2;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import r2.s_2;

public final class d_2 {

  public final Map<s_2, List<String>> events = new HashMap<>();

  /** The clean-up: drops the contexts that hold no events. */
  public void a() {
    Iterator<List<String>> lists = events.values().iterator();
    while (lists.hasNext()) {
      if (lists.next().isEmpty()) {
        lists.remove();
      }
    }
    Log.d("EventStore", "cleaned up, " + events.size() + " contexts left");
  }
}
