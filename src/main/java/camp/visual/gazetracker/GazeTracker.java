package camp.visual.gazetracker;

/**
 * The gaze tracker that InitializationCallback.onInitialized hands to its caller.
 */
public class GazeTracker {
}
