/*
 * Binds MediaGalleryActivity's toolbar, caption text and pager to views found by id in source, and
 * clears them again. Each lookup throws if its view is absent or has another type. unbind() nulls
 * the same three fields, and a second call throws IllegalStateException because target is already
 * cleared.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

public class MediaGalleryActivity_ViewBinding implements Unbinder {
  private MediaGalleryActivity target;

  public MediaGalleryActivity_ViewBinding(MediaGalleryActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarCaption = Utils.findRequiredViewAsType(source, R.id.toolbarCaption, "field 'mToolbarCaption'", TextView.class);
    target.mMediaViewPager = Utils.findRequiredViewAsType(source, R.id.mediaViewPager, "field 'mMediaViewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    MediaGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarCaption = null;
    target.mMediaViewPager = null;
  }
}
