/*
 * Reads the full display size in pixels through getRealMetrics, which does not subtract system bar
 * areas, and keeps it both as width and height and as long and short sides. All fields stay 0
 * until setScreenSize is called.
 */
package camp.visual.gazetracker.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenSize {

    public int screenWidth, screenHeight;
    public int longScreenSize, shortScreenSize;

    public void setScreenSize(Context context) {

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;


        // long and short sides of the screen, independent of the current orientation
        if (metrics.widthPixels > metrics.heightPixels) {
            longScreenSize = metrics.widthPixels;
            shortScreenSize = metrics.heightPixels;
        } else {
            longScreenSize = metrics.heightPixels;
            shortScreenSize = metrics.widthPixels;
        }

    }

}
