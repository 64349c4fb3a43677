/*
 * Turns a touch on a crop window into the handle it grabs and the offset from the touch to that
 * handle. getPressedHandle tries zones in a fixed order, corners first, and
 * CropOverlayView.showGuidelines() decides whether the interior outranks the edge bands.
 * getTargetRadius gives the pixel radius those zones use.
 */
package com.xuexiang.xui.widget.imageview.crop;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

final class HandleUtil {

  
	private static final int TARGET_RADIUS_DP = 24;

  
	private HandleUtil() {


      // Throws even when reached by reflection, so no instance can exist.
      throw new UnsupportedOperationException("u can't instantiate me...");


  }

  /**
   * True exactly when showGuidelines() is false, which lets the interior win over the edge bands.
   */
  private static boolean focusCenter() {


      return !CropOverlayView.showGuidelines();


  }

  
// Offset from the touch point to the position of the given handle.
public static Pair<Float, Float> getOffset(Handle handle,
                                                    float x,
                                                    float y,
                                                    float left,
                                                    float top,
                                                    float right,
                                                    float bottom) {


      // No handle gives null, not a zero offset.
      if (handle == null) {


          return null;


      }

      // Edge handles set one axis and leave the other at 0: BOTTOM at (150, 295) on a 100..300
      // window gives (0, 5).
      float deltaX = 0.0F;
      float deltaY = 0.0F;

      switch (handle) {


          case TOP_LEFT:


              deltaX = left - x;
              deltaY = top - y;


              break;


          case TOP_RIGHT:


              deltaX = right - x;
              deltaY = top - y;


              break;


          case BOTTOM_LEFT:


              deltaX = left - x;
              deltaY = bottom - y;


              break;


          case BOTTOM_RIGHT:


              deltaX = right - x;
              deltaY = bottom - y;


              break;


          case LEFT:


              deltaX = left - x;


              break;


          case TOP:


              deltaY = top - y;


              break;


          case RIGHT:


              deltaX = right - x;


              break;


          case BOTTOM:


              deltaY = bottom - y;


              break;


          case CENTER:
              // Midpoint minus touch: (190, 210) on 100..300 gives (10, -10).
              deltaX = (left + right) / 2 - x;
              deltaY = (top + bottom) / 2 - y;


              break;
      }


      // Touch plus offset is the handle's position at the press, e.g. 110 + (-10) = 100 for
      // TOP_LEFT.
      return new Pair<>(deltaX, deltaY);


  }

  
// Handle under the touch point: corners first, then center or edges, or null.
public static Handle getPressedHandle(float x,
                                              float y,
                                              float left,
                                              float top,
                                              float right,
                                              float bottom,
                                              float targetRadius) {


      // Where corner squares overlap, the earlier corner wins: on 100..120 with radius 24, (110,
      // 110) lies in all four squares and gives TOP_LEFT.
      if (isInCornerTargetZone(x, y, left, top, targetRadius)) {


          return Handle.TOP_LEFT;


      }
      if (isInCornerTargetZone(x, y, right, top, targetRadius)) {


          return Handle.TOP_RIGHT;


      }
      if (isInCornerTargetZone(x, y, left, bottom, targetRadius)) {


          return Handle.BOTTOM_LEFT;


      }
      if (isInCornerTargetZone(x, y, right, bottom, targetRadius)) {


          return Handle.BOTTOM_RIGHT;


      }
      // With guidelines hidden, any strictly interior touch is CENTER before the edges are tried,
      // though the corners above still win.
      if (isInCenterTargetZone(x, y, left, top, right, bottom) && focusCenter()) {


          return Handle.CENTER;


      }


          // Each band reaches one radius across its edge but only strictly between the edge's
          // ends; top and bottom are tried before left and right.
          if (isInHorizontalTargetZone(x, y, left, right, top, targetRadius)) {


              return Handle.TOP;


          }


          if (isInHorizontalTargetZone(x, y, left, right, bottom, targetRadius)) {


              return Handle.BOTTOM;


          }


          if (isInVerticalTargetZone(x, y, left, top, bottom, targetRadius)) {


              return Handle.LEFT;


          }


          if (isInVerticalTargetZone(x, y, right, top, bottom, targetRadius)) {


              return Handle.RIGHT;


          }

	    // With guidelines shown, the interior counts only after every band has missed, e.g. (200,
	    // 200) on 100..300, which is 100 from each edge.
	    if (isInCenterTargetZone(x, y, left, top, right, bottom)) {
		    if (!focusCenter()) {


			    return Handle.CENTER;


		    }


	    }


      // E.g. (200, 330) lies 30 below the bottom, beyond a radius of 24.
      return null;


  }

  
/**
 * 24 dp times the display density: 48 px at xhdpi, where the density is 2.
 */
public static float getTargetRadius(Context context) {


      return TypedValue.applyDimension(
	      TypedValue.COMPLEX_UNIT_DIP,


TARGET_RADIUS_DP, context.getResources().getDisplayMetrics());


  }

  private static boolean isInCornerTargetZone(float x,
                                     float y,
                                     float targetX,
                                     float targetY,
                                     float targetRadius) {


      // Inclusive on both axes, so the corner point itself and points exactly one radius away both
      // count.
      return Math.abs(x - targetX) <= targetRadius && Math.abs(y - targetY) <= targetRadius;


  }

  private static boolean isInCenterTargetZone(float x,
                                      float y,
                                      float left,
                                      float top,
                                      float right,
                                      float bottom) {


      // Strict, so a touch exactly on an edge line is not interior.
      return x > left && x < right && y > top && y < bottom;


  }

  private static boolean isInHorizontalTargetZone(float x,
                                            float y,
                                            float left,
                                            float right,
                                            float targetY,
                                            float targetRadius) {


      return x > left && x < right && Math.abs(y - targetY) <= targetRadius;


  }

  private static boolean isInVerticalTargetZone(float x,
                                          float y,
                                          float targetX,
                                          float top,
                                          float bottom,
                                          float targetRadius) {


      return Math.abs(x - targetX) <= targetRadius && y > top && y < bottom;


  }


}
