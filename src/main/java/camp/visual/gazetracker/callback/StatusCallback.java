/*
 * Reports that tracking started, or that it stopped with an error code.
 */
package camp.visual.gazetracker.callback;

public interface StatusCallback extends GazeTrackerCallback {
  void onStarted();
  void onStopped(int error);
}
