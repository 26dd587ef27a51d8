/*
 * Assigns CommentActivity's toolbar, comment WebView and parent layout from the source view when
 * constructed, and clears them in unbind. With no click handlers it holds only the target
 * reference, which unbind nulls so that a second call throws.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, so the layout must
    // contain all three views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebViewComments = Utils.findRequiredViewAsType(source, R.id.web_view_comment, "field 'mWebViewComments'", WebView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mParentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebViewComments = null;
    target.mParentLayout = null;
  }
}
