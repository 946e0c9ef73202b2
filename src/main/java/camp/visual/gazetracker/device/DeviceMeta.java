/*
 * Converts between screen pixels and a camera-centred frame measured in millimetres. It uses the
 * display's pixels per millimetre, the screen's physical size taken in portrait, and the screen
 * origin's offset in that frame. The constructor fixes all three, so later changes to display
 * metrics are not seen. The point conversions handle four orientations and negate y, so camera y
 * grows upward, and for the same orientation the two point methods undo each other. The rectangle
 * conversions map two opposite corners through the point methods and then reorder them.
 */
package camp.visual.gazetracker.device;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.SizeF;
import android.view.WindowManager;

import camp.visual.gazetracker.common.Orientation;
import camp.visual.gazetracker.debug.DebugLogger;

public class DeviceMeta {

  private static final String TAG = DeviceMeta.class.getSimpleName();

  private static final float INCH_TO_MM=25.4f;

  /**
   * Physical size in millimetres, with the short side always stored as width whatever the rotation
   * was at construction.
   */
  private SizeF screenSize;
  private PointF screenOrigin; // Camera offset
  /**
   * Pixels per millimetre, derived from the horizontal dpi only.
   */
  private float ppm;

  public SizeF getScreenSize() {
    return screenSize;
  }
  public DeviceMeta(Context context, float screen_origin_x, float screen_origin_y) {
    this.screenOrigin = new PointF(screen_origin_x, screen_origin_y);
    calculateScreenSize(context);
  }

  /**
   * Divides by ppm to get millimetres, mirrors or swaps axes against the portrait size according
   * to orientation, negates y, then adds the origin. Example in PORTRAIT with ppm 10 and origin
   * (-50, 5): screen (540, 100) becomes (54, 10), then (54, -10), then (4, -5). Any other
   * orientation code, such as NONE, skips the axis step and returns just the origin.
   */
  public PointF screen2camera(PointF screen_point, int orientation) {
    PointF camera_axis_point = new PointF();
    DebugLogger.i(TAG,"screen2camera(screen_point, orientation)" + screen_point);
    if(orientation == Orientation.PORTRAIT) {
      camera_axis_point.x = screen_point.x / ppm;
      camera_axis_point.y = screen_point.y / ppm;
    } else if(orientation == Orientation.PORTRAIT_R) {
      camera_axis_point.x = screenSize.getWidth() - screen_point.x / ppm;
      camera_axis_point.y = screenSize.getHeight() - screen_point.y / ppm;
    } else if(orientation == Orientation.LANDSCAPE) {
      camera_axis_point.x = screenSize.getWidth() - screen_point.y / ppm;
      camera_axis_point.y = screen_point.x / ppm;
    } else if(orientation == Orientation.LANDSCAPE_R) {
      camera_axis_point.x = screen_point.y / ppm;
      camera_axis_point.y = screenSize.getHeight() - screen_point.x / ppm;
    }
    camera_axis_point.y = -camera_axis_point.y;
    camera_axis_point.x += screenOrigin.x;
    camera_axis_point.y += screenOrigin.y;
    return camera_axis_point;
  }

  /**
   * Reverses screen2camera by removing the origin, undoing the y flip and axis swap, then scaling
   * millimetres to pixels. With the same numbers, (4, -5) gives (54, 10) and then (540, 100). An
   * unrecognised orientation yields (0, 0).
   */
  public PointF camera2screen(PointF camera_point, int orientation) {
    PointF screen_axis_point = new PointF();
    DebugLogger.d(TAG, "camera2Screen:" + camera_point);
    DebugLogger.d(TAG, "getGazePoint ratio 1mmToPx " + ppm);
    if (orientation == Orientation.PORTRAIT) {
      screen_axis_point.x = camera_point.x - screenOrigin.x;
      screen_axis_point.y = -(camera_point.y - screenOrigin.y);
    } else if (orientation == Orientation.PORTRAIT_R) {
      screen_axis_point.x = screenSize.getWidth() - (camera_point.x - screenOrigin.x);
      screen_axis_point.y = screenSize.getHeight() + (camera_point.y - screenOrigin.y);
    } else if (orientation == Orientation.LANDSCAPE) {
      screen_axis_point.x = -(camera_point.y - screenOrigin.y);
      screen_axis_point.y = screenSize.getWidth() - (camera_point.x - screenOrigin.x);
    } else if (orientation == Orientation.LANDSCAPE_R) {
      screen_axis_point.x = screenSize.getHeight() + (camera_point.y - screenOrigin.y);
      screen_axis_point.y = camera_point.x - screenOrigin.x;
    }
    screen_axis_point.x *= ppm;
    screen_axis_point.y *= ppm;
    DebugLogger.v(TAG, "getGazePoint result :" + screen_axis_point);
    return screen_axis_point;
  }

  public RectF screen2camera(RectF screen_rect, int orientation) {
    PointF tl = new PointF(screen_rect.left, screen_rect.top);
    PointF br = new PointF(screen_rect.right, screen_rect.bottom);

    tl = screen2camera(tl, orientation);
    br = screen2camera(br, orientation);

    // The orientation mapping can flip or swap axes, so the mapped corners are no longer top-left
    // and bottom-right and must be sorted with min and max.
    RectF result = new RectF(
        Math.min(tl.x, br.x),
        Math.max(tl.y, br.y), // camera y axis points up, so top holds the larger y
        Math.max(tl.x, br.x),
        Math.min(tl.y, br.y)
    );
    DebugLogger.i(TAG, "screen2Camera():" + screen_rect + "->" + result);
    return result;
  }

  public RectF camera2screen(RectF camera_rect, int orientation) {
    PointF tl = new PointF(camera_rect.left, camera_rect.top);
    PointF br = new PointF(camera_rect.right, camera_rect.bottom);

    tl = camera2screen(tl, orientation);
    br = camera2screen(br, orientation);

    // Screen y grows downward, so here top takes the smaller y, unlike in the camera rectangle.
    return new RectF(
        Math.min(tl.x, br.x), Math.min(tl.y, br.y),
        Math.max(tl.x, br.x), Math.max(tl.y, br.y)
    );
  }

  private void calculateScreenSize(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getRealMetrics(metrics);

    // Divides xdpi by 25.4, so 254 dpi gives 10 pixels per millimetre.
    ppm = metrics.xdpi / INCH_TO_MM;

    // Ordering the sides keeps width as the short side, so a 2340 by 1080 landscape reading at ppm
    // 10 still yields 108 by 234 mm.
    if (metrics.widthPixels < metrics.heightPixels) {
      screenSize = new SizeF(metrics.widthPixels / ppm, metrics.heightPixels / ppm);
    } else {
      screenSize = new SizeF(metrics.heightPixels / ppm, metrics.widthPixels / ppm);
    }
  }
}
