package camp.visual.gazetracker.debug;

import android.util.Log;

/**
 * Hands the library's debug messages to android.util.Log at the same level.
 */
public class DebugLogger {
  /**
   * Tag and message pass through unchanged, so the caller's tag reaches Log.
   */
  public static void i(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }

  public static void v(String tag, String msg) {
    Log.v(tag, msg);
  }
}
