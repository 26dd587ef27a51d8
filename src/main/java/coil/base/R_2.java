/*
 * Holds one integer resource identifier constant inside a nested id class.
 */
package coil.base;

public final class R_2 {
  public static final class id {
    public static int coil_request_manager = 2131427751;
  }
}
