// Stand-in for the upload transport's uploader: there is no backend here, so an upload logs and
// drops the context's stored events.
package x2;

import android.content.Context;
import android.util.Log;

import r2.s_2;
import y2.d_2;
import z2.b_2;

public final class i_2 {

  public final Context a;
  public final d_2 c;
  public final m_2 d;
  public final b_2 f;

  public i_2(Context context, d_2 store, m_2 scheduler, b_2 guard) {
    a = context;
    c = store;
    d = scheduler;
    f = guard;
  }

  public void a(s_2 context, int attempt) {
    Log.d("Uploader", "upload " + context + " attempt " + attempt + ": " + c.events.remove(context));
  }
}
