/*
 * Forwards every touch on a view to a GestureDetector and returns the detector's result as the
 * consumed flag. This lets the detector's listener decide which gestures are handled. Both
 * branches of the mode switch make the same call.
 */
package com.valtalia.enews.activities.narticleview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    
   public final int mode;

   public final GestureDetector detector;
   
   public GestureTouchListener(GestureDetector detector) {
       this(detector, 0);
   }

   public GestureTouchListener(GestureDetector detector, int mode) {
       this.mode = mode;
       this.detector = detector;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
       switch (mode) {
           case 0:
               return detector.onTouchEvent(event);
           default:
               return detector.onTouchEvent(event);
       }
   }
}
