/*
 * Connects TagKeywordActivity's toolbar, list, keyword text and no-connection view to its fields,
 * and routes clicks on the refresh button to onRefreshButtonClicked. The button is kept in a field
 * so that unbind can remove its click listener. Unbind also clears the activity's view fields and
 * throws if it is called a second time.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class TagKeywordActivity_ViewBinding implements Unbinder {
  private TagKeywordActivity target;

  private View refreshButton;

  public TagKeywordActivity_ViewBinding(final TagKeywordActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTagKeyword = Utils.findRequiredViewAsType(source, R.id.tag_keyword, "field 'mTagKeyword'", TextView.class);
    target.mLayoutRefreshView = Utils.findRequiredView(source, R.id.layout_no_internet_connection, "field 'mLayoutRefreshView'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onRefreshButtonClicked'");
    refreshButton = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, which limits duplicate page-1
    // requests from the refresh button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TagKeywordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTagKeyword = null;
    target.mLayoutRefreshView = null;

    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}
