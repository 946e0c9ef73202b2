/*
 * Integer codes for calibration modes; the one-point and five-point values equal their point
 * counts.
 */
package camp.visual.gazetracker.constant;

public class CalibrationModeType {
  public static final int DEFAULT = 0;
  public static final int ONE_POINT = 1;
  public static final int FIVE_POINT = 5;
}
