package com.xuexiang.xui.widget.imageview.crop;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

final class OooOOO {

  
	private static final int OooO00o_3 = 24;

  
	private OooOOO() {


      throw new UnsupportedOperationException("u can't instantiate me...");


  }

  private static boolean OooO00o() {


      return !CropOverlayView.OooOOo0();


  }

  
// Offset from the touch point to the position of the given handle.
public static Pair<Float, Float> OooO0O0(OooOO0O handle,
                                                    float x,
                                                    float y,
                                                    float left,
                                                    float top,
                                                    float right,
                                                    float bottom) {


      if (handle == null) {


          return null;


      }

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
              deltaX = (left + right) / 2 - x;
              deltaY = (top + bottom) / 2 - y;


              break;
      }


      return new Pair<>(deltaX, deltaY);


  }

  
// Handle under the touch point: corners first, then center or edges, or null.
public static OooOO0O OooO0OO(float x,
                                              float y,
                                              float left,
                                              float top,
                                              float right,
                                              float bottom,
                                              float targetRadius) {


      if (OooO0o(x, y, left, top, targetRadius)) {


          return OooOO0O.TOP_LEFT;


      }
      if (OooO0o(x, y, right, top, targetRadius)) {


          return OooOO0O.TOP_RIGHT;


      }
      if (OooO0o(x, y, left, bottom, targetRadius)) {


          return OooOO0O.BOTTOM_LEFT;


      }
      if (OooO0o(x, y, right, bottom, targetRadius)) {


          return OooOO0O.BOTTOM_RIGHT;


      }
      if (OooO0o0(x, y, left, top, right, bottom) && OooO00o()) {


          return OooOO0O.CENTER;


      }


          if (OooO0oO(x, y, left, right, top, targetRadius)) {


              return OooOO0O.TOP;


          }


          if (OooO0oO(x, y, left, right, bottom, targetRadius)) {


              return OooOO0O.BOTTOM;


          }


          if (OooO0oo(x, y, left, top, bottom, targetRadius)) {


              return OooOO0O.LEFT;


          }


          if (OooO0oo(x, y, right, top, bottom, targetRadius)) {


              return OooOO0O.RIGHT;


          }

	    if (OooO0o0(x, y, left, top, right, bottom)) {
		    if (!OooO00o()) {


			    return OooOO0O.CENTER;


		    }


	    }


      return null;


  }

  
public static float OooO0Oo(Context context) {


      return TypedValue.applyDimension(
	      TypedValue.COMPLEX_UNIT_DIP,


OooO00o_3, context.getResources().getDisplayMetrics());


  }

  private static boolean OooO0o(float x,
                                     float y,
                                     float targetX,
                                     float targetY,
                                     float targetRadius) {


      return Math.abs(x - targetX) <= targetRadius && Math.abs(y - targetY) <= targetRadius;


  }

  private static boolean OooO0o0(float x,
                                      float y,
                                      float left,
                                      float top,
                                      float right,
                                      float bottom) {


      return x > left && x < right && y > top && y < bottom;


  }

  private static boolean OooO0oO(float x,
                                            float y,
                                            float left,
                                            float right,
                                            float targetY,
                                            float targetRadius) {


      return x > left && x < right && Math.abs(y - targetY) <= targetRadius;


  }

  private static boolean OooO0oo(float x,
                                          float y,
                                          float targetX,
                                          float top,
                                          float bottom,
                                          float targetRadius) {


      return Math.abs(x - targetX) <= targetRadius && y > top && y < bottom;


  }


}
