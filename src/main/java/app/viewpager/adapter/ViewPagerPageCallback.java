/*
 * Calls the controller's b with false whenever the pager's scroll state changes or a page is
 * selected, ignoring the state value and the page index.
 */
package app.viewpager.adapter;

import androidx.viewpager2.adapter.b_2;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageCallback extends ViewPager2.OnPageChangeCallback {

    public final b_2 controller;

    public ViewPagerPageCallback(b_2 controller) {
        this.controller = controller;
    }

    /**
     * The method onPageScrolled is not overridden, so per-frame scroll offsets never reach the
     * controller.
     */
    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        this.controller.b(false);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        this.controller.b(false);
    }
}
