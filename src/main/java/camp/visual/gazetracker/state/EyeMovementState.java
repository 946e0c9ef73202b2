/*
 * Integer codes for eye movement states; no constant here uses 1.
 */
package camp.visual.gazetracker.state;

public class EyeMovementState {
    public static final int FIXATION = 0;
    public static final int SACCADE = 2;
    public static final int UNKNOWN = 3;
}
