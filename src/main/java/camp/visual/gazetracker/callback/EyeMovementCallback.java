/*
 * Receives eye movement events with timestamp, start time, position and type.
 */
package camp.visual.gazetracker.callback;

public interface EyeMovementCallback extends GazeTrackerCallback {
  void onEyeMovement(long timestamp, long start, float x, float y, int type);
}
