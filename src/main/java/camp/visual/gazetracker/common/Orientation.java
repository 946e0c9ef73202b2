/*
 * Defines integer codes for four screen orientations plus NONE, and derives the current code from
 * the default display's rotation combined with its pixel size.
 */
package camp.visual.gazetracker.common;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Orientation {
  @Retention(RetentionPolicy.SOURCE)
  public @interface ScreenOrientation {}
  public static final int PORTRAIT = 0;
  public static final int PORTRAIT_R = 1;
  public static final int LANDSCAPE = 2;
  public static final int LANDSCAPE_R = 3;
  public static final int NONE = 4;

  public static @ScreenOrientation int getCurrentOrientation(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    int rotation = display.getRotation();
    Point size = new Point();
    display.getSize(size);

    int orientation;
    // Rotation alone does not decide the layout. At 0 or 180 degrees a display wider than it is
    // tall counts as landscape, so a device whose natural layout is landscape maps 0 to LANDSCAPE
    // and 180 to LANDSCAPE_R.
    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
      if (size.x > size.y) {
        orientation = (rotation == Surface.ROTATION_0 ? Orientation.LANDSCAPE : Orientation.LANDSCAPE_R);
      } else {
        orientation = (rotation == Surface.ROTATION_0 ? Orientation.PORTRAIT : Orientation.PORTRAIT_R);
      }
    } else {
      // At 90 degrees a wide display gives LANDSCAPE but a tall one gives PORTRAIT_R, and 270
      // gives the opposite pair. NONE is never returned by this method.
      if (size.x > size.y) {
        orientation = (rotation == Surface.ROTATION_90 ? Orientation.LANDSCAPE : Orientation.LANDSCAPE_R);
      } else {
        orientation = (rotation == Surface.ROTATION_90 ? Orientation.PORTRAIT_R : Orientation.PORTRAIT);
      }
    }
    return orientation;
  }
}
