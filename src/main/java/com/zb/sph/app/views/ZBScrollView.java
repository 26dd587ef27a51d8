/*
 * A scroll view that turns pinch and double-tap gestures into text-zoom level changes and can lock
 * its scrolling. dispatchTouchEvent passes every touch to both gesture detectors before normal
 * handling. Both gestures end in applyZoom, which saves the level in AppSettings and hands the
 * zoom value to the ZoomListener. It then shows the level's label as a Toast, or as a snackbar
 * when notifications are off, and finally calls the callback. Zooming does nothing until both
 * setZoomListener and setCallback have received non-null values.
 */
package com.zb.sph.app.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.google.android.material.snackbar.Snackbar;
import com.zb.sph.app.fragment.ArticleDetailFragment;
import com.zb.sph.app.fragment.ZoomListener;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.zaobaosingapore.R;

public class ZBScrollView extends ObservableScrollView {
  private ScaleGestureDetector scaleDetector;
  private GestureDetector gestureDetector;
  private boolean scrollingEnabled = true;
  private ZoomListener zoomListener = null;
  private Context context = null;
  private ArticleDetailFragment.ArticleDetailCallback callback = null;
  /**
   * Built on first use and reused afterwards; later messages only replace its text.
   */
  private Snackbar snackbar;

  private void initDetectors(Context context) {
    this.context = context;
    scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    gestureDetector = new GestureDetector(context, new DoubleTapListener());
  }

  public ZBScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDetectors(context);
  }

  public ZBScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initDetectors(context);
  }

  /**
   * The detectors see every event, even while scrolling is locked. Their results are ignored so
   * the event still goes through normal dispatch.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    gestureDetector.onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  public boolean isScrollingEnabled() {
    return scrollingEnabled;
  }

  /**
   * zoomTarget is a one-based level. Double tap passes 1 up to the length of textZoomLevelValue,
   * and pinch passes 1 to 4.
   */
  public void applyZoom(int zoomTarget) {
    if (zoomListener != null && callback != null) {
      Log.d("LockableScrollView", "applyzoom textZoomLevel = " + zoomTarget);
      AppSettings.setTextZoomLevel(zoomTarget);
      int textZoom = AppUtils.getTextZoom(context, zoomTarget);
      zoomListener.onTextZoomChanged(textZoom);
      String message =
          "\u5b57\u4f53 \uff1a "
              + AppUtils.getTextZoomLabel(context, zoomTarget);

      // Uses a Toast when the app's notifications are enabled, otherwise a snackbar.
      if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      } else {
        // The snackbar is anchored to the snackbar_location view in the parent's tree. The cast
        // below needs the snackbar view to sit in a CoordinatorLayout.
        final View parent = (View) getParent();
        CoordinatorLayout _cl = parent.findViewById(R.id.snackbar_location);
        // Set up once, moved to the top with centred text; later calls only change the text and
        // keep the first anchor.
        if (snackbar == null) {
          snackbar = Snackbar.make(_cl, message, Snackbar.LENGTH_SHORT);
          View _v = snackbar.getView();

          CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) _v.getLayoutParams();
          params.gravity = Gravity.TOP;
          _v.setLayoutParams(params);

          TextView tv = _v.findViewById(com.karumi.dexter.R.id.snackbar_text);
          // setTextAlignment exists from API 17, so older versions centre the text by gravity.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tv.setTextAlignment(TEXT_ALIGNMENT_CENTER);
          } else {
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
          }

        } else {
          snackbar.setText(message);
        }

        snackbar.show();
      }
      callback.onZoomApplied();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // While locked it never intercepts, so touches stay with the children and no drag is taken
    // over for scrolling.
    if (!scrollingEnabled) return false;
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Returning false on ACTION_DOWN refuses the gesture, so its later events are not delivered to
    // this view.
    if (ev.getAction() == MotionEvent.ACTION_DOWN && !scrollingEnabled) {
      return scrollingEnabled;
    }
    return super.onTouchEvent(ev);
  }

  public void setCallback(ArticleDetailFragment.ArticleDetailCallback callback) {
    this.callback = callback;
  }

  public void setScrollingEnabled(boolean scrollingEnabled) {
    this.scrollingEnabled = scrollingEnabled;
  }

  public void setZoomListener(ZoomListener zoomListener) {
    this.zoomListener = zoomListener;
  }

  private class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDoubleTap(MotionEvent e) {
      // Steps to the next level and wraps after the last, so with four entries level 4 goes back
      // to 1.
      int textZoomLevelTarget = AppSettings.getTextZoomLevel() + 1;
      String[] zoomLevels = context.getResources().getStringArray(R.array.textZoomLevelValue);

      if (textZoomLevelTarget > zoomLevels.length) textZoomLevelTarget = 1;
      applyZoom(textZoomLevelTarget);
      return true;
    }
  }

  private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private int zoomLevel;
    /**
     * Limits each pinch to one applied step. It is set when a change is applied and cleared at the
     * next onScaleBegin.
     */
    private boolean zoomPending = false;

    private void scheduleZoom(int zoomTarget) {
      // Also skips a target equal to the saved level, such as pinching out while already at 4.
      if (!zoomPending && zoomTarget != AppSettings.getTextZoomLevel()) {
        zoomPending = true;
        applyZoom(zoomTarget);
      }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      if (zoomListener != null && callback != null) {
        zoomPending = false;
        zoomLevel = AppSettings.getTextZoomLevel();
      }
      return super.onScaleBegin(detector);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

      if (zoomListener != null && callback != null) {
        Log.d("LockableScrollView", "isScrollable : " + isScrollingEnabled());
        float mScaleFactor = detector.getScaleFactor();
        Log.d("LockableScrollView", "mScaleFactor : " + mScaleFactor);
        // Returning true on every event makes each factor relative to the previous event instead
        // of accumulating.
        if (mScaleFactor == 1.0) return true;

        Log.d("LockableScrollView", "onScale textZoomLevel before = " + zoomLevel);
        // Bounded to 1 to 4 here, whatever the array length. For example, saved level 2 with
        // factor 1.05 gives 3 and applies it; further events in the same pinch only move
        // zoomLevel.
        if (mScaleFactor > 1.0 && zoomLevel < 4) {
          zoomLevel++;
          Log.d("LockableScrollView", "onScale ++textZoomLevel = " + zoomLevel);
        } else if (mScaleFactor < 1.0 && zoomLevel > 1) {
          zoomLevel--;
          Log.d("LockableScrollView", "onScale --textZoomLevel = " + zoomLevel);
        }

        scheduleZoom(zoomLevel);
      }

      return true;
    }
  }
}
