// Stand-in for the XUI library's crop overlay, which no registry serves here: only the crop
// window it holds and whether its guidelines show.
package com.xuexiang.xui.widget.imageview.crop;

import android.graphics.RectF;

/**
 * Not a View here, unlike XUI's overlay, which extends View.
 */
public class CropOverlayView {
    /** Smallest width and height, in pixels, at which the guidelines show. */
    private static final float GUIDELINES_MIN_SIZE = 100;

    /** The crop window, in view coordinates. */
    static final RectF cropWindow = new RectF();

    /** Whether the guidelines show: the crop window is large enough in both directions. */
    public static boolean showGuidelines() {
        return cropWindow.width() >= GUIDELINES_MIN_SIZE && cropWindow.height() >= GUIDELINES_MIN_SIZE;
    }
}
