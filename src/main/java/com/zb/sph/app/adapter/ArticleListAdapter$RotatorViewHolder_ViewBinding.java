/*
 * Binds the rotator row holder for ButterKnife: the constructor finds the container, the
 * auto-scrolling pager and the circle indicator as required, typed views and stores them, and
 * unbind sets all three back to null.
 */
package com.zb.sph.app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.zb.sph.app.views.CircularCircleIndicator;
import com.zb.sph.zaobaosingapore.R;

public class ArticleListAdapter$RotatorViewHolder_ViewBinding implements Unbinder {
  private ArticleListAdapter.RotatorViewHolder target;

  @UiThread
  public ArticleListAdapter$RotatorViewHolder_ViewBinding(
      ArticleListAdapter.RotatorViewHolder target, View source) {
    this.target = target;

    target.rotateView = Utils.findRequiredViewAsType(source, R.id.rotate_view, "field 'rotateView'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    // The indicator field is bound from the id indicator, not from an id matching the field name.
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'viewPagerIndicator'", CircularCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListAdapter.RotatorViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotateView = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
