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
public class OooOOOTest {

    private static OooOO0O handleAt(float x, float y) {
        return OooOOO.OooO0OO(x, y, 100, 100, 300, 300, 24);
    }

    @Test
    public void touchPicksCornerEdgeCenterOrNothing() {
        CropOverlayView.cropWindow.set(100, 100, 300, 300);
        assertEquals(OooOO0O.TOP_LEFT, handleAt(110, 90));
        assertEquals(OooOO0O.TOP_RIGHT, handleAt(290, 110));
        assertEquals(OooOO0O.BOTTOM_LEFT, handleAt(80, 320));
        assertEquals(OooOO0O.BOTTOM_RIGHT, handleAt(300, 300));
        assertEquals(OooOO0O.TOP, handleAt(200, 110));
        assertEquals(OooOO0O.BOTTOM, handleAt(200, 320));
        assertEquals(OooOO0O.LEFT, handleAt(90, 200));
        assertEquals(OooOO0O.RIGHT, handleAt(310, 200));
        assertEquals(OooOO0O.CENTER, handleAt(200, 200));
        assertNull(handleAt(200, 330));
        assertNull(handleAt(20, 200));
    }

    @Test
    public void centerWinsOverEdgesOnlyWhileGuidelinesAreHidden() {
        CropOverlayView.cropWindow.set(100, 100, 300, 300);
        assertEquals(OooOO0O.TOP, handleAt(200, 110));
        CropOverlayView.cropWindow.set(100, 100, 150, 150);
        assertEquals(OooOO0O.CENTER, handleAt(200, 110));
        assertEquals(OooOO0O.TOP_LEFT, handleAt(110, 110));
    }

    @Test
    public void offsetFromTouchToHandle() {
        assertEquals(Pair.create(-10f, -20f), OooOOO.OooO0O0(OooOO0O.TOP_LEFT, 110, 120, 100, 100, 300, 300));
        assertEquals(Pair.create(0f, 5f), OooOOO.OooO0O0(OooOO0O.BOTTOM, 150, 295, 100, 100, 300, 300));
        assertEquals(Pair.create(10f, -10f), OooOOO.OooO0O0(OooOO0O.CENTER, 190, 210, 100, 100, 300, 300));
        assertNull(OooOOO.OooO0O0(null, 190, 210, 100, 100, 300, 300));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void touchRadiusIs24DpInPixels() {
        assertEquals(48f, OooOOO.OooO0Oo(RuntimeEnvironment.getApplication()), 0f);
    }
}
