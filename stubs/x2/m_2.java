// Stand-in for the upload transport's scheduler: there is no job service here, so it logs each
// context that it schedules, with the attempt.
package x2;

import android.util.Log;

import r2.s_2;

public class m_2 {

  public void b(s_2 context, int attempt) {
    Log.d("UploadScheduler", "schedule " + context + " attempt " + attempt);
  }
}
