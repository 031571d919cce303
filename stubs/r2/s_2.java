// Stand-in for the upload transport's context: the backend that a batch of events goes to.
package r2;

public final class s_2 {

  public final String a;

  public s_2(String backendName) {
    a = backendName;
  }

  @Override
  public String toString() {
    return a;
  }
}
