/*
 * Holds static state shared across the process: a context, a DeviceMeta and the last screen
 * orientation. init fills this state and release clears it. The class uses it to size calibration
 * regions and to convert points and rectangles between screen pixels and the camera frame. Each
 * conversion first refreshes the orientation from the current display, then hands its input to
 * DeviceMeta, so init must run before any conversion. The region helpers build a rectangle
 * covering the full screen, then either shrink it by padding fractions or test whether a region
 * fits inside it.
 */
package camp.visual.gazetracker.calibration;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import camp.visual.gazetracker.common.Orientation;
import camp.visual.gazetracker.device.DeviceMeta;
import camp.visual.gazetracker.util.ScreenSize;

public class CalibrationHelper {
  /**
   * Gates updateOrientation: once release clears it, the orientation is no longer read and keeps
   * its last value.
   */
  private static boolean isInit;
  private static Context context;
  private static DeviceMeta deviceMeta;
  /**
   * Starts as PORTRAIT and is only overwritten by updateOrientation while initialised.
   */
  private static @Orientation.ScreenOrientation int screen_orientation = Orientation.PORTRAIT;

  public static void init(Context context, DeviceMeta deviceMeta) {
    CalibrationHelper.context = context;
    CalibrationHelper.deviceMeta = deviceMeta;
    isInit = true;
  }

  public static void release() {
    isInit = false;
    context = null;
    deviceMeta = null;
  }

  private static void updateOrientation() {
    if(!isInit) return;
    screen_orientation = Orientation.getCurrentOrientation(context);
  }

  public static RectF getWholeScreenRegion() {
    return getWholeScreenRegion(0.05f, 0.05f);
  }

  /**
   * Padding is a fraction of the full side length, taken off both opposite edges, and the width
   * and height are read before any edge moves. For example, 0.05 on a 1080-pixel width moves left
   * to 54 and right to 1026.
   */
  public static RectF getWholeScreenRegion(float padding_x, float padding_y) {
    RectF whole_screen_region = getWholeScreenRect();
    float width = whole_screen_region.width();
    float height = whole_screen_region.height();
    whole_screen_region.left += padding_x * width;
    whole_screen_region.right -= padding_x * width;
    whole_screen_region.top += padding_y * height;
    whole_screen_region.bottom -= padding_y * height;
    return whole_screen_region;
  }

  public static RectF modifyScreen2Camera(float min_x, float min_y, float max_x, float max_y) {
    updateOrientation();

    RectF screen_region = new RectF(min_x, min_y, max_x, max_y);
    return deviceMeta.screen2camera(screen_region, screen_orientation);
  }

  public static RectF modifyCamera2Screen(float min_x, float min_y, float max_x, float max_y) {
    updateOrientation();

    RectF camera_region = new RectF(min_x, min_y, max_x, max_y);
    return deviceMeta.camera2screen(camera_region, screen_orientation);
  }

  public static PointF modifyScreen2Camera(PointF screen_point) {
    updateOrientation();
    return deviceMeta.screen2camera(screen_point, screen_orientation);
  }

  public static PointF modifyCamera2Screen(PointF camera_point) {
    updateOrientation();
    return deviceMeta.camera2screen(camera_point, screen_orientation);
  }

  private static RectF getWholeScreenRect() {
    ScreenSize screenSize = new ScreenSize();
    screenSize.setScreenSize(context);
    return new RectF(0, 0, screenSize.screenWidth, screenSize.screenHeight);
  }

  /**
   * Every coordinate must lie within the screen rectangle, with its edges counted as inside, and a
   * region with zero width or zero height is rejected.
   */
  public static boolean isRegionInWholeScreen(float min_x, float min_y, float max_x, float max_y) {
    RectF screenRect = getWholeScreenRect();
    if(min_x < screenRect.left || min_x > screenRect.right
        || max_x < screenRect.left || max_x > screenRect.right
        || min_y < screenRect.top || min_y > screenRect.bottom
        || max_y < screenRect.top || max_y > screenRect.bottom
        || max_x - min_x == 0 || max_y - min_y == 0) {
      return false;
    }
    return true;
  }
}
