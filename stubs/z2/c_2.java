// Stand-in for the upload transport's critical section, run under the guard z2.b_2.
package z2;

public interface c_2 {

  void a();
}
