/*
 * Checks CalibrationHelper on a 1080×2340-pixel display at 403.2 dpi, with the screen's top-left
 * corner offset by −34 mm and −5 mm from the camera. It covers the padded whole-screen region, the
 * region-in-screen check, and screen-to-camera conversion of points and rectangles in all four
 * rotations. It also checks the portrait screen size in millimetres. setUp initialises the static
 * helper before each test and tearDown releases it; setDisplay from OrientationTest reshapes the
 * display in between.
 */
package camp.visual.gazetracker.calibration;

import static camp.visual.gazetracker.common.OrientationTest.setDisplay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;
import android.view.Surface;

import camp.visual.gazetracker.device.DeviceMeta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CalibrationHelperTest {

  /**
   * Tolerances of a hundredth of a millimetre and of a pixel for float comparisons.
   */
  private static final float MM = 0.01f;
  private static final float PX = 0.01f;

  @Before
  public void setUp() {
    setDisplay(1080, 2340, Surface.ROTATION_0);
    CalibrationHelper.init(RuntimeEnvironment.getApplication(),
        new DeviceMeta(RuntimeEnvironment.getApplication(), -34f, -5f));
  }

  @After
  public void tearDown() {
    CalibrationHelper.release();
  }

  @Test
  public void wholeScreenRegionIsPadded() {
    // Default padding is 5% of each side: 1080 × 0.05 = 54 and 2340 × 0.05 = 117, so right = 1080
    // − 54 = 1026 and bottom = 2340 − 117 = 2223.
    assertRect(54, 117, 1026, 2223, CalibrationHelper.getWholeScreenRegion(), PX);
    // With explicit fractions the first pads horizontally and the second vertically: 1080 × 0.1 =
    // 108 and 2340 × 0.2 = 468.
    assertRect(108, 468, 972, 1872, CalibrationHelper.getWholeScreenRegion(0.1f, 0.2f), PX);
  }

  @Test
  public void regionInWholeScreen() {
    // Arguments are left, top, right, bottom; the full unpadded screen is accepted, but a right
    // edge one pixel past 1080 is not.
    assertTrue(CalibrationHelper.isRegionInWholeScreen(0, 0, 1080, 2340));
    assertFalse("zero width", CalibrationHelper.isRegionInWholeScreen(10, 10, 10, 50));
    assertFalse("zero height", CalibrationHelper.isRegionInWholeScreen(10, 50, 60, 50));
    assertFalse("outside", CalibrationHelper.isRegionInWholeScreen(0, 0, 1081, 2340));
  }

  @Test
  public void pointConvertsBothWaysInEachOrientation() {
    // Each row gives display width, height and rotation, then the expected camera x and y in mm
    // for screen point (100, 400). At rotation 0 a pixel is 25.4 / 403.2 ≈ 0.063 mm, so x = −34 +
    // 100 × 0.063 = −27.70 and y = −5 − 400 × 0.063 = −30.20; camera y falls as screen y grows.
    Object[][] cases = {
        {1080, 2340, Surface.ROTATION_0, -27.7004f, -30.1984f},
        {2340, 1080, Surface.ROTATION_90, 8.8373f, -11.2996f},
        {1080, 2340, Surface.ROTATION_180, 27.7361f, -127.2123f},
        {2340, 1080, Surface.ROTATION_270, -8.8016f, -146.1111f},
    };
    for (Object[] c : cases) {
      setDisplay((int) c[0], (int) c[1], (int) c[2]);
      PointF camera = CalibrationHelper.modifyScreen2Camera(new PointF(100, 400));
      assertEquals("x, rotation " + c[2], (float) c[3], camera.x, MM);
      assertEquals("y, rotation " + c[2], (float) c[4], camera.y, MM);

      // Converting back must return the original pixel point in every rotation.
      PointF screen = CalibrationHelper.modifyCamera2Screen(camera);
      assertEquals(100, screen.x, PX);
      assertEquals(400, screen.y, PX);
    }
    // ShadowLog captures android.util.Log output; at least one message under tag DeviceMeta is
    // expected during these conversions.
    assertFalse(ShadowLog.getLogsForTag("DeviceMeta").isEmpty());
  }

  @Test
  public void regionConvertsBothWays() {
    RectF camera = CalibrationHelper.modifyScreen2Camera(100, 400, 500, 900);
    // Corners convert like points: right = −34 + 500 × 0.063 = −2.50 and bottom = −5 − 900 × 0.063
    // = −61.70.
    assertRect(-27.7004f, -30.1984f, -2.5020f, -61.6964f, camera, MM);

    RectF screen = CalibrationHelper.modifyCamera2Screen(camera.left, camera.top, camera.right, camera.bottom);
    assertRect(100, 400, 500, 900, screen, PX);
  }

  @Test
  public void screenSizeIsPortraitMillimetres() {
    // The display is landscape, yet the expected size is portrait: width comes from the 1080-pixel
    // side, 1080 / 403.2 × 25.4 ≈ 68.04 mm, and height from 2340 pixels, ≈ 147.41 mm.
    setDisplay(2340, 1080, Surface.ROTATION_90);
    SizeF size = new DeviceMeta(RuntimeEnvironment.getApplication(), 0, 0).getScreenSize();
    assertEquals(68.04f, size.getWidth(), MM);
    assertEquals(147.41f, size.getHeight(), MM);
  }

  private static void assertRect(float left, float top, float right, float bottom, RectF rect, float delta) {
    assertEquals(left, rect.left, delta);
    assertEquals(top, rect.top, delta);
    assertEquals(right, rect.right, delta);
    assertEquals(bottom, rect.bottom, delta);
  }
}
