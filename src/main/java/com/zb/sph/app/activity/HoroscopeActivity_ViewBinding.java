/*
 * Binds HoroscopeActivity's view fields to views in its layout by id, and clears them again on
 * unbind. The ButterKnife.bind call in the activity's onCreate is what sets these fields.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class HoroscopeActivity_ViewBinding implements Unbinder {

    private HoroscopeActivity target;

    public HoroscopeActivity_ViewBinding(HoroscopeActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type throws instead of leaving
        // the field null.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mBtnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
        target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
    }

    @Override
    public void unbind() {
        HoroscopeActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBtnRefresh = null;
        target.mLayoutLoading = null;
    }

}
