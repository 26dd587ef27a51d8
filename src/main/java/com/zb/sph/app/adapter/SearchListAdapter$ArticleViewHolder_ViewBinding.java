/*
 * Links an article row holder's eleven fields to views in the inflated row, and nulls them all on
 * unbind. Ten are looked up as required, so binding fails if any of them is missing from the
 * layout. The premium icon alone is optional and is left null when absent. A second unbind throws.
 */
package com.zb.sph.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class SearchListAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.ArticleViewHolder target;

  public SearchListAdapter$ArticleViewHolder_ViewBinding(SearchListAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // Both containers are kept as plain Views. item_container is the click target and
    // image_container is shown or hidden as a whole.
    target.item_container = Utils.findRequiredView(source, R.id.item_container, "field 'item_container'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_datetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tv_datetime'", TextView.class);
    target.tv_teaser = Utils.findRequiredViewAsType(source, R.id.tv_teaser, "field 'tv_teaser'", TextView.class);
    target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
    target.image_container = Utils.findRequiredView(source, R.id.image_container, "field 'image_container'");
    target.ic_interactive = Utils.findRequiredViewAsType(source, R.id.ic_interactive, "field 'ic_interactive'", ImageView.class);
    target.ic_photo_indicator = Utils.findRequiredViewAsType(source, R.id.ic_photo_indicator, "field 'ic_photo_indicator'", ImageView.class);
    target.ic_video_indicator = Utils.findRequiredViewAsType(source, R.id.ic_video_indicator, "field 'ic_video_indicator'", ImageView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    // findOptionalViewAsType returns null instead of throwing when the layout lacks this id.
    // SearchListAdapter calls setVisibility on it without a null check, so article_list_item is
    // expected to include it.
    target.iv_premium = Utils.findOptionalViewAsType(source, R.id.iv_premium, "field 'iv_premium'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchListAdapter.ArticleViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.item_container = null;
    target.tv_title = null;
    target.tv_datetime = null;
    target.tv_teaser = null;
    target.iv_thumbnail = null;
    target.image_container = null;
    target.ic_interactive = null;
    target.ic_photo_indicator = null;
    target.ic_video_indicator = null;
    target.tv_section = null;
    target.iv_premium = null;
  }
}
