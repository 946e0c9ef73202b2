/*
 * Common parent of the tracker's listener interfaces; it declares no methods.
 */
package camp.visual.gazetracker.callback;

public interface GazeTrackerCallback {
}
