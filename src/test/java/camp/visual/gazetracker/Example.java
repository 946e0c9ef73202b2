/*
 * Runs the library's calibration and filtering calls once under Robolectric and prints each
 * result. It initialises CalibrationHelper with the app context and camera offsets, then prints
 * the padded whole-screen region and a region check. It converts a screen point to camera
 * millimetres and back, smooths a short run of gaze samples, and finally releases the helper.
 */
package camp.visual.gazetracker;

import android.content.Context;
import android.graphics.PointF;

import camp.visual.gazetracker.calibration.CalibrationHelper;
import camp.visual.gazetracker.device.DeviceMeta;
import camp.visual.gazetracker.filter.OneEuroFilterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A caller's use of the library on the host's display: run with mvn -q test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

  @Test
  public void run() {
    Context context = RuntimeEnvironment.getApplication();
    // The screen's top-left corner lies 34 mm left of and 5 mm below the camera.
    CalibrationHelper.init(context, new DeviceMeta(context, -34f, -5f));

    // Prints the default padded region, then checks a rectangle given as left, top, right, bottom
    // in pixels.
    System.out.println("whole-screen region: " + CalibrationHelper.getWholeScreenRegion());
    System.out.println("region (10, 10, 200, 300) in screen: "
        + CalibrationHelper.isRegionInWholeScreen(10, 10, 200, 300));

    // The camera point is fed straight back, so the last printed screen point should match (100,
    // 200).
    PointF camera = CalibrationHelper.modifyScreen2Camera(new PointF(100, 200));
    System.out.println("screen (100, 200) px -> camera " + camera + " mm -> screen "
        + CalibrationHelper.modifyCamera2Screen(camera) + " px");

    OneEuroFilterManager filter = new OneEuroFilterManager(30);
    // The jump from 98 to 180 shows the smoothed x trailing a sudden move.
    float[] gazeX = {100, 104, 98, 180, 182, 179};
    for (int i = 0; i < gazeX.length; i++) {
      // Timestamps start at 1000 ms and rise by 33 ms, so each is later than the last; y stays
      // 200, so only x moves.
      filter.filterPoint(1000 + 33L * i, gazeX[i], 200);
      System.out.println("gaze (" + gazeX[i] + ", 200) -> smoothed " + filter.getFilteredPoint());
    }
    // Releases the helper initialised at the top of the run.
    CalibrationHelper.release();
  }
}
