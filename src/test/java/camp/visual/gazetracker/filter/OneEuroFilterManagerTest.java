/*
 * Checks OneEuroFilterManager with timestamps 33 ms apart. A step in x is followed with lag and
 * then reached, while a steady y is left exactly as given. A repeated timestamp is refused without
 * changing the filtered point.
 */
package camp.visual.gazetracker.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneEuroFilterManagerTest {

  @Test
  public void stepIsFollowedWithLagWhileConstantStays() {
    OneEuroFilterManager manager = new OneEuroFilterManager(30);
    long time = 1000;
    for (int i = 0; i < 10; i++, time += 33) {
      // Ten steady samples at x = 100 come before the step.
      assertTrue(manager.filterPoint(time, 100, 500));
    }
    assertTrue(manager.filterPoint(time, 200, 500));
    PointF first = manager.getFilteredPoint();
    // Right after the jump to 200, the output lies strictly between the old and new value.
    assertTrue("lags: " + first.x, first.x > 100 && first.x < 200);
    assertEquals(500, first.y, 0);

    for (int i = 0; i < 100; i++) {
      time += 33;
      manager.filterPoint(time, 200, 500);
    }
    // After 100 more samples, about 3.3 s, x is within 0.01 of 200.
    assertEquals(200, manager.getFilteredPoint().x, 0.01f);
    assertEquals(500, manager.getFilteredPoint().y, 0);
  }

  @Test
  public void repeatedTimestampIsRefused() {
    OneEuroFilterManager manager = new OneEuroFilterManager(30);
    manager.filterPoint(1000, 100, 500);
    manager.filterPoint(1033, 110, 510);
    // Copied into a new PointF so the snapshot stays fixed even if getFilteredPoint returns an
    // object that is updated later.
    PointF before = new PointF(manager.getFilteredPoint().x, manager.getFilteredPoint().y);

    // This reuses the 1033 ms timestamp of the previous call, so filterPoint must return false and
    // leave the point as it was.
    assertFalse(manager.filterPoint(1033, 300, 900));
    assertEquals(before, manager.getFilteredPoint());
  }
}
