/*
 * Looks up each article row view in the inflated row and stores it in the matching holder field,
 * and unbind clears the same fields and drops the holder. Every required lookup fails with the
 * quoted field name when its id is missing or the view has the wrong type.
 */
package com.zb.sph.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class ArticleListAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private ArticleListAdapter.ArticleViewHolder target;

  @UiThread
  public ArticleListAdapter$ArticleViewHolder_ViewBinding(ArticleListAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // item_container and image_container are stored as plain Views, so no type check is made for
    // them.
    target.item_container = Utils.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_datetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tv_datetime'", TextView.class);
    target.tv_teaser = Utils.findRequiredViewAsType(source, R.id.tv_teaser, "field 'tv_teaser'", TextView.class);
    target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
    target.image_container = Utils.findRequiredView(source, R.id.image_container, "field 'image_container'");
    target.ic_photo_indicator = Utils.findRequiredViewAsType(source, R.id.ic_photo_indicator, "field 'ic_photo_indicator'", ImageView.class);
    target.ic_video_indicator = Utils.findRequiredViewAsType(source, R.id.ic_video_indicator, "field 'ic_video_indicator'", ImageView.class);
    target.ic_interactive = Utils.findRequiredViewAsType(source, R.id.ic_interactive, "field 'ic_interactive'", ImageView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    // iv_premium is the only optional lookup: a layout without that id leaves the field null
    // instead of failing, which matches its @Nullable declaration in the holder.
    target.iv_premium = Utils.findOptionalViewAsType(source, R.id.iv_premium, "field 'iv_premium'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListAdapter.ArticleViewHolder target = this.target;
    // Clearing target first makes any second unbind throw; the view fields are then set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_container = null;
    target.tv_title = null;
    target.tv_datetime = null;
    target.tv_teaser = null;
    target.iv_thumbnail = null;
    target.image_container = null;
    target.ic_photo_indicator = null;
    target.ic_video_indicator = null;
    target.ic_interactive = null;
    target.tv_section = null;
    target.iv_premium = null;
  }
}
