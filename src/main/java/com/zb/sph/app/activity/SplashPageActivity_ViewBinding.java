/*
 * Binds the splash layout's image view into the activity's field and clears it again on unbind;
 * the target reference is cleared on the first unbind, so a second one throws.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class SplashPageActivity_ViewBinding implements Unbinder {
  private SplashPageActivity target;

  public SplashPageActivity_ViewBinding(SplashPageActivity target, View source) {
    this.target = target;

    target.customSplashImageView = Utils.findRequiredViewAsType(source, R.id.customSplashImageView, "field 'customSplashImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customSplashImageView = null;
  }
}
