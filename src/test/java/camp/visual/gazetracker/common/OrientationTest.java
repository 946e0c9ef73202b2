/*
 * Checks how Orientation and ScreenSize read the default display, and provides setDisplay, which
 * CalibrationHelperTest also uses to reshape the Robolectric display. Each setDisplay call gives
 * the reported and real size the same values, a 403.2 x-dpi, and the chosen rotation.
 */
package camp.visual.gazetracker.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Surface;

import camp.visual.gazetracker.util.ScreenSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class OrientationTest {

  /** Robolectric keeps the size on a rotation, so each call gives the size as rotated. */
  public static void setDisplay(int width, int height, int rotation) {
    ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
    display.setWidth(width);
    display.setHeight(height);
    // The real size matches the reported size, so code reading either one gets the same pixels.
    display.setRealWidth(width);
    display.setRealHeight(height);
    // The millimetre figures expected in CalibrationHelperTest are worked from this 403.2 dpi.
    display.setXdpi(403.2f);
    display.setRotation(rotation);
  }

  @Test
  public void orientationFollowsRotationAndShape() {
    Context context = RuntimeEnvironment.getApplication();
    int[] rotations = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270};
    // A portrait-shaped display is expected to give PORTRAIT at rotations 0 and 270 and PORTRAIT_R
    // at 90 and 180. A landscape-shaped one gives LANDSCAPE at 0 and 90 and LANDSCAPE_R at 180 and
    // 270.
    int[] portraitShaped = {Orientation.PORTRAIT, Orientation.PORTRAIT_R, Orientation.PORTRAIT_R, Orientation.PORTRAIT};
    int[] landscapeShaped = {Orientation.LANDSCAPE, Orientation.LANDSCAPE, Orientation.LANDSCAPE_R, Orientation.LANDSCAPE_R};
    for (int i = 0; i < rotations.length; i++) {
      // Both shapes are tried at each rotation, so the expected orientation depends on the pair,
      // not on rotation alone.
      setDisplay(1080, 2340, rotations[i]);
      assertEquals("portrait, rotation " + i, portraitShaped[i], Orientation.getCurrentOrientation(context));
      setDisplay(2340, 1080, rotations[i]);
      assertEquals("landscape, rotation " + i, landscapeShaped[i], Orientation.getCurrentOrientation(context));
    }
  }

  @Test
  public void screenSizeFollowsRotation() {
    ScreenSize screenSize = new ScreenSize();
    setDisplay(1080, 2340, Surface.ROTATION_0);
    screenSize.setScreenSize(RuntimeEnvironment.getApplication());
    setDisplay(2340, 1080, Surface.ROTATION_90);
    // setScreenSize runs twice on one object, and the asserts expect the second, landscape
    // display: width and long side 2340, height and short side 1080.
    screenSize.setScreenSize(RuntimeEnvironment.getApplication());

    assertEquals(2340, screenSize.screenWidth);
    assertEquals(1080, screenSize.screenHeight);
    assertEquals(2340, screenSize.longScreenSize);
    assertEquals(1080, screenSize.shortScreenSize);
  }
}
