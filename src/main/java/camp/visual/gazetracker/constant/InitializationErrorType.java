/*
 * Integer error codes for tracker initialization, where ERROR_NONE, zero, means no error.
 */
package camp.visual.gazetracker.constant;

public class InitializationErrorType {
  public static final int ERROR_NONE = 0;
  public static final int ERROR_INIT = 1;
  public static final int ERROR_CAMERA_PERMISSION = 2;
  public static final int ERROR_AUTHENTICATE = 3;
}
