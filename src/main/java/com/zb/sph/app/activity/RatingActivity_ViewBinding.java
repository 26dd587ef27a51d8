/*
 * Binds RatingActivity's message text, two answer buttons and three layouts from a root view, and
 * attaches debounced click listeners that call onPositive and onNegative. The button views are
 * kept so unbind can clear the activity's fields and detach those listeners; unbind throws if it
 * is called a second time.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.R;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  private View viewPositive;

  private View viewNegative;

  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    // The message id comes from the imported R class, while every other id here is qualified with
    // its own package.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, com.zb.sph.zaobaosingapore.R.id.btn_positive, "field 'mBtnPositive' and method 'onPositive'");
    target.mBtnPositive = Utils.castView(view, com.zb.sph.zaobaosingapore.R.id.btn_positive, "field 'mBtnPositive'", Button.class);
    viewPositive = view;
    // The debouncing listener helps keep a quick double tap from advancing two stages at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositive();
      }
    });
    view = Utils.findRequiredView(source, com.zb.sph.zaobaosingapore.R.id.btn_negative, "field 'mBtnNegative' and method 'onNegative'");
    target.mBtnNegative = Utils.castView(view, com.zb.sph.zaobaosingapore.R.id.btn_negative, "field 'mBtnNegative'", Button.class);
    viewNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegative();
      }
    });
    target.mDialogLayout = Utils.findRequiredViewAsType(source, com.zb.sph.zaobaosingapore.R.id.dialog_layout, "field 'mDialogLayout'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, com.karumi.dexter.R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mAnimateLayout = Utils.findRequiredViewAsType(source, com.zb.sph.zaobaosingapore.R.id.animate_layout, "field 'mAnimateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RatingActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mBtnPositive = null;
    target.mBtnNegative = null;
    target.mDialogLayout = null;
    target.mContainer = null;
    target.mAnimateLayout = null;

    // Listeners are removed after the fields are cleared, using the button views stored during
    // binding.
    viewPositive.setOnClickListener(null);
    viewPositive = null;
    viewNegative.setOnClickListener(null);
    viewNegative = null;
  }
}
