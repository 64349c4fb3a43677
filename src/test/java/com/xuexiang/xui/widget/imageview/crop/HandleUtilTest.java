/*
 * Checks which handle a touch picks, the offset to it and the touch radius in pixels. Handle tests
 * set cropWindow first because getPressedHandle consults CropOverlayView.showGuidelines().
 */
package com.xuexiang.xui.widget.imageview.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The crop handles of a window from (100, 100) to (300, 300), with a touch radius of 24. */
@RunWith(RobolectricTestRunner.class)
public class HandleUtilTest {

    private static Handle handleAt(float x, float y) {
        // The bounds stay 100..300 whatever cropWindow holds.
        return HandleUtil.getPressedHandle(x, y, 100, 100, 300, 300, 24);
    }

    @Test
    public void touchPicksCornerEdgeCenterOrNothing() {
        CropOverlayView.cropWindow.set(100, 100, 300, 300);
        assertEquals(Handle.TOP_LEFT, handleAt(110, 90));
        assertEquals(Handle.TOP_RIGHT, handleAt(290, 110));
        assertEquals(Handle.BOTTOM_LEFT, handleAt(80, 320));
        // Exactly on the corner, which counts because the corner test is inclusive.
        assertEquals(Handle.BOTTOM_RIGHT, handleAt(300, 300));
        assertEquals(Handle.TOP, handleAt(200, 110));
        assertEquals(Handle.BOTTOM, handleAt(200, 320));
        assertEquals(Handle.LEFT, handleAt(90, 200));
        assertEquals(Handle.RIGHT, handleAt(310, 200));
        // Interior and 100 from every edge, so only the final CENTER check matches.
        assertEquals(Handle.CENTER, handleAt(200, 200));
        // 30 past the bottom edge, beyond the radius of 24.
        assertNull(handleAt(200, 330));
        assertNull(handleAt(20, 200));
    }

    @Test
    public void centerWinsOverEdgesOnlyWhileGuidelinesAreHidden() {
        CropOverlayView.cropWindow.set(100, 100, 300, 300);
        assertEquals(Handle.TOP, handleAt(200, 110));
        CropOverlayView.cropWindow.set(100, 100, 150, 150);
        // With the 50 by 50 window the test expects the guidelines hidden, so the interior beats
        // the TOP band even though the bounds passed are unchanged.
        assertEquals(Handle.CENTER, handleAt(200, 110));
        // Corners are checked before the interior, so they still win.
        assertEquals(Handle.TOP_LEFT, handleAt(110, 110));
    }

    @Test
    public void offsetFromTouchToHandle() {
        assertEquals(Pair.create(-10f, -20f), HandleUtil.getOffset(Handle.TOP_LEFT, 110, 120, 100, 100, 300, 300));
        assertEquals(Pair.create(0f, 5f), HandleUtil.getOffset(Handle.BOTTOM, 150, 295, 100, 100, 300, 300));
        assertEquals(Pair.create(10f, -10f), HandleUtil.getOffset(Handle.CENTER, 190, 210, 100, 100, 300, 300));
        assertNull(HandleUtil.getOffset(null, 190, 210, 100, 100, 300, 300));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void touchRadiusIs24DpInPixels() {
        // xhdpi has density 2, so 24 dp is 48 px.
        assertEquals(48f, HandleUtil.getTargetRadius(RuntimeEnvironment.getApplication()), 0f);
    }
}
