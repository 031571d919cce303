// Stand-in for the upload transport's section that cleans up the event store.
package androidx.core.view;

import y2.d_2;
import z2.c_2;

public final class a_2 implements c_2 {

  private final d_2 store;

  public a_2(d_2 store) {
    this.store = store;
  }

  @Override
  public void a() {
    store.a();
  }
}
