// Stand-in for the exception the upload transport's guard throws when it cannot enter.
package z2;

public class a_2 extends RuntimeException {

  public a_2(String message) {
    super(message);
  }
}
