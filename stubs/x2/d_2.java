// Stand-in for the upload transport's section that schedules a context again.
package x2;

import r2.s_2;
import z2.c_2;

public final class d_2 implements c_2 {

  private final i_2 uploader;
  private final s_2 context;
  private final int attempt;

  public d_2(i_2 uploader, s_2 context, int attempt) {
    this.uploader = uploader;
    this.context = context;
    this.attempt = attempt;
  }

  @Override
  public void a() {
    uploader.d.b(context, attempt);
  }
}
