/*
 * Integer error codes for tracker start and stop, where zero means none.
 */
package camp.visual.gazetracker.constant;

public class StatusErrorType {
  public static final int ERROR_NONE = 0;
  public static final int ERROR_CAMERA_START = 1;
  public static final int ERROR_CAMERA_INTERRUPT = 2;
}
