package lib.viewpager.transforms.effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages fade as they slide out of view and in. */
public class PageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f - Math.abs(position));
    }
}
