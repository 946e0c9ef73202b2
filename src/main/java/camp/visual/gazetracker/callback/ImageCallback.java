/*
 * Receives camera image bytes, each paired with its timestamp.
 */
package camp.visual.gazetracker.callback;

public interface ImageCallback extends GazeTrackerCallback {
  void onImage(long timestamp, byte[] image);
}
