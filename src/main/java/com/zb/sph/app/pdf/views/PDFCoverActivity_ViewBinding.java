/*
 * Ties PDFCoverActivity to its layout. The constructor finds the main layout and refresh button in
 * the given root, stores them in the activity's fields and makes a tap on the button call
 * refreshButtonClicked. unbind clears the fields and the listener; a second call throws, because
 * target is null by then.
 */
package com.zb.sph.app.pdf.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

/**
 * Assigns PDFCoverActivity's view fields from the given root and wires the refresh button's click
 * handler. unbind undoes both.
 */
public class PDFCoverActivity_ViewBinding implements Unbinder {
  private PDFCoverActivity target;

  private View viewActionRefresh;

  public PDFCoverActivity_ViewBinding(final PDFCoverActivity target, View source) {
    this.target = target;

    View view;
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    view = Utils.findRequiredView(source, R.id.action_refresh, "field 'mRefreshBtn' and method 'refreshButtonClicked'");
    target.mRefreshBtn = view;
    // Kept apart from the activity's field so unbind can still remove the listener after that
    // field is nulled.
    viewActionRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PDFCoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainLayout = null;
    target.mRefreshBtn = null;

    viewActionRefresh.setOnClickListener(null);
    viewActionRefresh = null;
  }
}
