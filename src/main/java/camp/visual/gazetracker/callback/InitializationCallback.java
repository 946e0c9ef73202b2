/*
 * Reports the tracker instance and an error code once initialization completes.
 */
package camp.visual.gazetracker.callback;

import camp.visual.gazetracker.GazeTracker;

public interface InitializationCallback {
  void onInitialized(GazeTracker gazeTracker, int error);
}
