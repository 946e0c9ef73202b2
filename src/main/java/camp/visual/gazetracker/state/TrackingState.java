/*
 * Integer codes for tracking states, one per constant, numbered 0 through 3.
 */
package camp.visual.gazetracker.state;

public class TrackingState {
    public static final int TRACKING = 0;
    public static final int CALIBRATING = 1;
    public static final int FACE_MISSING = 2;
    public static final int OUT_OF_SCREEN = 3;
}
