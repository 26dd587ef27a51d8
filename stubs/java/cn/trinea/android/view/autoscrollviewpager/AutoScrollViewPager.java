// Stand-in for the auto-scroll view pager library (cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager):
// a ViewPager that moves to the next page every interval while auto-scroll runs, wraps at the last page when the
// slide border mode is CYCLE, and stops auto-scroll on touch when asked to.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int item = getCurrentItem() + 1;
                if (item < count) {
                    setCurrentItem(item, true);
                } else if (slideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
                    setCurrentItem(0, false);
                }
            }
            handler.postDelayed(this, interval);
        }
    };
    private long interval = 1500;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private boolean stopScrollWhenTouch = true;

    public AutoScrollViewPager(Context context) { super(context); }

    public AutoScrollViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setInterval(long interval) { this.interval = interval; }

    public void setSlideBorderMode(int slideBorderMode) { this.slideBorderMode = slideBorderMode; }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) { this.stopScrollWhenTouch = stopScrollWhenTouch; }

    public void startAutoScroll() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() { handler.removeCallbacks(next); }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This stub stops auto-scroll on a touch down but never starts it again when the finger
        // lifts. The library resumes auto-scroll on ACTION_UP after a stop by touch.
        if (stopScrollWhenTouch && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        }
        return super.dispatchTouchEvent(event);
    }
}
