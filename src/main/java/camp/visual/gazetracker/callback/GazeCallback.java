package camp.visual.gazetracker.callback;

/**
 * Receives raw and filtered gaze points, each with a timestamp and a state.
 */
public interface GazeCallback extends GazeTrackerCallback {
  void onGaze(long timestamp, float x, float y, int state);
  void onFilteredGaze(long timestamp, float x, float y, int state);
}
