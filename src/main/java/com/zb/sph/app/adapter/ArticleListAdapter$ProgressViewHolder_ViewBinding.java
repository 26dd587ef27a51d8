/*
 * Binds the loading row holder's progress indicator for ButterKnife: the constructor finds the
 * required view by id as an AVLoadingIndicatorView and stores it, and unbind clears it, throwing
 * if called twice. The id is read from the imported R class.
 */
package com.zb.sph.app.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ArticleListAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private ArticleListAdapter.ProgressViewHolder target;

  @UiThread
  public ArticleListAdapter$ProgressViewHolder_ViewBinding(
      ArticleListAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
