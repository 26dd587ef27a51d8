/*
 * Connects an ads row holder to its views for ButterKnife: the constructor looks up the ad
 * container and the divider in the inflated row, failing if either is missing, and unbind sets
 * both fields back to null.
 */
package com.zb.sph.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class ArticleListAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  private ArticleListAdapter.AdsViewHolder target;

  @UiThread
  public ArticleListAdapter$AdsViewHolder_ViewBinding(ArticleListAdapter.AdsViewHolder target,
      View source) {
    this.target = target;

    target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ads_container, "field 'adsContainer'", RelativeLayout.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListAdapter.AdsViewHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsContainer = null;
    target.dividerView = null;
  }
}
