/*
 * Smooths a stream of 2D points by running x and y through two separate OneEuroFilter instances
 * built with the same sampling rate, storing the result in one shared point.
 */
package camp.visual.gazetracker.filter;

import android.graphics.PointF;

public class OneEuroFilterManager {

    private OneEuroFilter filterX;
    private OneEuroFilter filterY;

    /**
     * Reused by every call, so getFilteredPoint hands back this same object each time.
     */
    private PointF filteredPoint = new PointF();

    public OneEuroFilterManager(float samplingRate) {
        filterX = new OneEuroFilter(samplingRate);
        filterY = new OneEuroFilter(samplingRate);
    }

    public boolean filterPoint(long timeStamp, float x, float y) {
        try {
            filteredPoint.x = filterX.filter(x, timeStamp);
            filteredPoint.y = filterY.filter(y, timeStamp);

            return true;
        } catch (Exception ex) {
            // Any exception counts as failure; x may already hold its new value if only the y
            // filter threw.
            return false;
        }
    }

    public PointF getFilteredPoint() {
        return filteredPoint;
    }
}
