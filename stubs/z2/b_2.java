// Stand-in for the upload transport's guard: runs one critical section at a time, and throws
// z2.a_2 when another one holds it.
package z2;

import java.util.concurrent.Semaphore;

public final class b_2 {

  public final Semaphore b = new Semaphore(1);

  public void a(c_2 section) {
    if (!b.tryAcquire()) {
      throw new a_2("guard is held");
    }
    try {
      section.a();
    } finally {
      b.release();
    }
  }
}
