/*
 * Timer task that reports a view once at least half of it has stayed on screen for one second.
 * Each run samples the visible area, starting the clock when visibility begins and resetting it
 * when visibility drops; after reporting, or once the view is collected, the task cancels itself
 * and leaves activeTasks.
 */
package app.viewability;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.outbrain.OBSDK.Viewability.SFViewabilityService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.TimerTask;

public final class ViewabilityTimerTask extends TimerTask {
  public boolean cancelled;
  public final String obViewKey;
  public final long thresholdMillis;
  /**
   * Zero means the view is not currently counted as visible.
   */
  public long visibleSince = 0;
  /**
   * Held weakly so a scheduled task does not keep the view alive.
   */
  public final WeakReference viewRef;
  /**
   * Shared across tasks and keyed by obViewKey; an entry is removed once its view is reported or
   * collected.
   */
  public static final HashMap activeTasks = new HashMap();

  public ViewabilityTimerTask(FrameLayout layout, String obViewKey) {
    viewRef = new WeakReference(layout);
    thresholdMillis = 1000L;
    this.obViewKey = obViewKey;
  }

  @Override
  public boolean cancel() {
    // run checks this flag before sampling visibility.
    cancelled = true;
    return super.cancel();
  }

  @Override
  public void run() {
    View view = (View) viewRef.get();
    if (view == null) {
      cancel();
      activeTasks.remove(this.obViewKey);
      return;
    }
    if (!cancelled) {
      // Example: a 100 × 100 view with a 100 × 50 visible rect gives 100 × 50 × 2 = 10000, equal
      // to 100 × 100, so it counts.
      Rect rect = new Rect();
      // Counts as visible when at least half of the view's area is on screen.
      if (view.isShown() && view.getGlobalVisibleRect(rect) && rect.width() * rect.height() * 2 >= view.getWidth() * view.getHeight()) {
        if (this.visibleSince == 0) {
          this.visibleSince = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() - this.visibleSince >= this.thresholdMillis) {
          SFViewabilityService.getInstance().reportViewabilityForOBViewKey(this.obViewKey);
          cancel();
          activeTasks.remove(this.obViewKey);
          return;
        }
        return;
      }
      this.visibleSince = 0L;
    }
  }
}
