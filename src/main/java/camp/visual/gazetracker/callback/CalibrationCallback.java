/*
 * Receives calibration progress, the coordinates of each next target point, and completion.
 */
package camp.visual.gazetracker.callback;

public interface CalibrationCallback extends GazeTrackerCallback {
  void onCalibrationProgress(float progress);
  void onCalibrationNextPoint(float x, float y);
  void onCalibrationFinished();
}
