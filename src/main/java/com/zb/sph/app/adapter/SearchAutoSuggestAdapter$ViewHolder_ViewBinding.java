/*
 * Links a search-suggestion holder's text view and tappable container to views in the inflated
 * row, and nulls them on unbind. unbind throws if called a second time.
 */
package com.zb.sph.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class SearchAutoSuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAutoSuggestAdapter.ViewHolder target;

  public SearchAutoSuggestAdapter$ViewHolder_ViewBinding(SearchAutoSuggestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSearchItem = Utils.findRequiredViewAsType(source, R.id.searchItem, "field 'mSearchItem'", TextView.class);
    // findRequiredView keeps the plain View type, because the container is only used as a click
    // target.
    target.item_container = Utils.findRequiredView(source, R.id.item_container, "field 'item_container'");
  }

  @Override
  public void unbind() {
    SearchAutoSuggestAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mSearchItem = null;
    target.item_container = null;
  }
}
