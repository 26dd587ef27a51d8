/*
 * Binds SearchActivity's toolbar, search field, recycler view and clear icon from the source view
 * by id, failing if any is missing or has the wrong type. Clicks on the icon go through a
 * debouncing listener to onClickIconAtRight. unbind reverses all of this, and a second call
 * throws.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Kept so that unbind can detach the click listener from the icon.
     */
    private View viewIconClear;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ic_clear, "field 'mIconClear' and method 'onClickIconAtRight'");
        target.mIconClear = Utils.castView(view, R.id.ic_clear, "field 'mIconClear'", ImageView.class);
        viewIconClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickIconAtRight();
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.mToolbar = null;
        target.mSearchEditText = null;
        target.mRecyclerView = null;
        target.mIconClear = null;

        viewIconClear.setOnClickListener(null);
        viewIconClear = null;
    }
}
