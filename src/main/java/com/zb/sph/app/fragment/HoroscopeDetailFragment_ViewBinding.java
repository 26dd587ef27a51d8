/*
 * Assigns six views from the horoscope detail layout to HoroscopeDetailFragment's fields on
 * construction, and nulls them again on unbind. The lookups require every id to exist in source
 * with the expected view class, and unbind may be called only once.
 */
package com.zb.sph.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class HoroscopeDetailFragment_ViewBinding implements Unbinder {
    private HoroscopeDetailFragment target;

    /**
     * Each lookup fails, naming the field in its message, when the id is absent or the view is not
     * a TextView or ImageView as expected.
     */
    public HoroscopeDetailFragment_ViewBinding(HoroscopeDetailFragment target, View source) {
        this.target = target;

        target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, com.google.firebase.icing.R.id.date, "field 'mDate'", TextView.class);
        target.mTodayContent = Utils.findRequiredViewAsType(source, R.id.daily_content, "field 'mTodayContent'", TextView.class);
        target.mWeeklyContent = Utils.findRequiredViewAsType(source, R.id.weekly_content, "field 'mWeeklyContent'", TextView.class);
        target.mMonthlyContent = Utils.findRequiredViewAsType(source, R.id.monthly_content, "field 'mMonthlyContent'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.ic_horoscope, "field 'mIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        HoroscopeDetailFragment target = this.target;
        // Clearing target first makes any second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSign = null;
        target.mDate = null;
        target.mTodayContent = null;
        target.mWeeklyContent = null;
        target.mMonthlyContent = null;
        target.mIcon = null;
    }
}
