/*
 * Supplies accessibility events, node info and scroll actions for a paging view, with one code
 * path for a VerticalViewPager and one for a ViewPager, chosen by kind. Both paths report the
 * ViewPager class name and mark the view scrollable only when its adapter holds more than one
 * page. Both expose forward and backward scroll actions that move the current item by one. Node
 * info offers an action only when the pager can scroll that way, and performAccessibilityAction
 * checks the same condition again before moving, so the two agree on what is possible.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.activities.pageview.thirdparty.verticalviewpager.VerticalViewPager;

public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {

    // 0: the pager is a VerticalViewPager, otherwise a ViewPager
    public final int kind;
    /**
     * Held as a ViewGroup and cast in each callback according to kind; a pager of the other type
     * makes that cast throw ClassCastException.
     */
    public final ViewGroup pager;

    public PagerAccessibilityDelegate(ViewGroup pager, int kind) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 0: {
                super.onInitializeAccessibilityEvent(host, event);
                // Reporting the ViewPager class name lets accessibility services handle the
                // vertical pager as the same kind of widget as the horizontal one.
                event.setClassName(ViewPager.class.getName());

                VerticalViewPager pager = (VerticalViewPager) this.pager;
                boolean canScroll = false;
                PagerAdapter adapter = pager.adapter;
                if (adapter != null) {
                    // Example: a count of 1 leaves canScroll false, and a count of 2 or more makes
                    // it true; with no adapter it stays false.
                    canScroll = adapter.getCount() > 1;
                }

                event.setScrollable(canScroll);
                // For a scroll event, from and to index are both the current item, so the event
                // describes a single visible page out of the adapter's count; without an adapter
                // these fields stay unset.
                if (event.getEventType() == 4096) { // AccessibilityEvent.TYPE_VIEW_SCROLLED
                    adapter = pager.adapter;
                    if (adapter != null) {
                        event.setItemCount(adapter.getCount());
                        event.setFromIndex(pager.currentItem);
                        event.setToIndex(pager.currentItem);
                    }
                }
                return;
            }
            default: {
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName(ViewPager.class.getName());

                // Mirrors the vertical branch step for step; only the pager type and the fields
                // read from it differ.
                ViewPager pager = (ViewPager) this.pager;
                boolean canScroll = false;
                PagerAdapter adapter = pager.e;
                if (adapter != null) {
                    canScroll = adapter.getCount() > 1;
                }

                event.setScrollable(canScroll);
                if (event.getEventType() == 4096) { // AccessibilityEvent.TYPE_VIEW_SCROLLED
                    adapter = pager.e;
                    if (adapter != null) {
                        event.setItemCount(adapter.getCount());
                        event.setFromIndex(pager.f);
                        event.setToIndex(pager.f);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        switch (this.kind) {
            case 0: {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(ViewPager.class.getName());
                VerticalViewPager pager = (VerticalViewPager) this.pager;
                boolean canScroll = false;
                PagerAdapter adapter = pager.adapter;
                if (adapter != null) {
                    canScroll = adapter.getCount() > 1;
                }
                info.setScrollable(canScroll);
                // Direction 1 checks for room to scroll forward and -1 for room to scroll
                // backward; each true result adds the matching action, so a pager on its first
                // page offers only forward.
                if (pager.internalCanScrollVertically(1)) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
                }
                if (pager.internalCanScrollVertically(-1)) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
                }
                return;
            }
            default: {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(ViewPager.class.getName());
                ViewPager pager = (ViewPager) this.pager;
                boolean canScroll = false;
                PagerAdapter adapter = pager.e;
                if (adapter != null) {
                    canScroll = adapter.getCount() > 1;
                }
                info.setScrollable(canScroll);
                // The horizontal pager uses the standard View.canScrollHorizontally with the same
                // direction convention.
                if (pager.canScrollHorizontally(1)) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
                }
                if (pager.canScrollHorizontally(-1)) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
                }
                return;
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (this.kind) {
            case 0: {
                // An action the default handling accepts returns true at once; only what it
                // rejects reaches the paging code below.
                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                } else {
                    VerticalViewPager pager = (VerticalViewPager) this.pager;
                    if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) {
                        // The scroll ability is checked again here because node info may be out of
                        // date when a service acts on it; a backward request on the first page
                        // therefore returns false instead of moving. Example: currentItem 3 with
                        // room backward moves to 2.
                        if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD && pager.internalCanScrollVertically(-1)) {
                            pager.setCurrentItem(pager.currentItem - 1);
                            return true;
                        } else {
                            return false;
                        }
                    } else if (pager.internalCanScrollVertically(1)) {
                        // Example: currentItem 3 with room forward becomes 4; any action other
                        // than the two scroll ones returns false.
                        pager.setCurrentItem(pager.currentItem + 1);
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            default: {
                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                } else {
                    ViewPager pager = (ViewPager) this.pager;
                    if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) {
                        if (action == AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD && pager.canScrollHorizontally(-1)) {
                            // Same rules as the vertical branch, with horizontal scroll checks.
                            pager.setCurrentItem(pager.f - 1);
                            return true;
                        } else {
                            return false;
                        }
                    } else if (pager.canScrollHorizontally(1)) {
                        pager.setCurrentItem(pager.f + 1);
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }
}
