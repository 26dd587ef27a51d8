/*
 * Copies the views that a RotatorArticleFragment needs from an inflated layout into its fields,
 * and clears them again on unbind. The constructor looks up each id and fails at once if a view is
 * missing or has the wrong type. unbind may run only once: it nulls the target reference, so a
 * second call throws.
 */
package com.zb.sph.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class RotatorArticleFragment_ViewBinding implements Unbinder {
  private RotatorArticleFragment target;

  public RotatorArticleFragment_ViewBinding(RotatorArticleFragment target, View source) {
    this.target = target;

    // The quoted string is used only in the error message raised when the id is absent or the view
    // has a different type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mHeadline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'mHeadline'", TextView.class);
    target.mVideoIndicator = Utils.findRequiredViewAsType(source, R.id.ic_video_indicator, "field 'mVideoIndicator'", ImageView.class);
    target.mPhotoIndicator = Utils.findRequiredViewAsType(source, R.id.ic_photo_indicator, "field 'mPhotoIndicator'", ImageView.class);
    target.iv_premium = Utils.findRequiredViewAsType(source, R.id.iv_premium, "field 'iv_premium'", ImageView.class);
  }

  @Override
  public void unbind() {
    RotatorArticleFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently touching stale
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mHeadline = null;
    target.mVideoIndicator = null;
    target.mPhotoIndicator = null;
    target.iv_premium = null;
  }
}
