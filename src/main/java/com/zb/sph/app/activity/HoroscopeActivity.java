/*
 * Shows a horoscope screen that fetches its data when created and again whenever the user asks,
 * then hosts the result in a fragment. onCreate sets up the toolbar and the refresh button, then
 * calls loadHoroscope and records a screen view. The loading view and the refresh button act as a
 * pair: the loading view is shown while a request is out, and the refresh button appears only
 * after a failure, so a tap always restarts the same load path.
 */
package com.zb.sph.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.analytics.ContentCategory;
import com.zb.sph.app.fragment.HoroscopeFragment;
import com.zb.sph.app.model.DataWrapper;
import com.zb.sph.app.model.Horoscope;
import com.zb.sph.app.util.DataLoader;
import com.zb.sph.zaobaosingapore.R;

import lib.core.analytics.ScreenType;

public class HoroscopeActivity extends BaseActivity {

    @BindView(R.id.btn_refresh)
    Button mBtnRefresh;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.layout_loading)
    View mLayoutLoading;

    /**
     * Asks DataLoader for the horoscope data. Both outcomes hide the loading view, and only a
     * successful fragment swap keeps the refresh button hidden.
     */
    private void loadHoroscope() {
        DataLoader.load(new DataLoader.LoadCallback<DataWrapper<Horoscope>>() {
            @Override
            public void onError(String error) {
                mLayoutLoading.setVisibility(View.GONE);
                mBtnRefresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(DataWrapper<Horoscope> wrapper) {
                // Any exception while building or committing the fragment falls back to the
                // refresh button, the same state a load error leaves.
                try {
                    mLayoutLoading.setVisibility(View.GONE);

                    FragmentTransaction trn = getSupportFragmentManager().beginTransaction();
                    // Uses replace rather than add, so a reload after refresh swaps out the
                    // earlier fragment instead of stacking a second one in the container.
                    trn.replace(R.id.fragment_container, HoroscopeFragment.newInstance(wrapper.getData()));
                    trn.commit();
                } catch (Exception e) {
                    mBtnRefresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Exceptions from the analytics call are swallowed, so a tracking failure never stops onCreate
     * from finishing.
     */
    private void trackScreenView() {
        try {
            AnalyticsTracker.Events.trackEvent(ContentCategory.HOROSCOPE.getValue(),
                                               "Horoscope_Index",
                                               null,
                                               null,
                                               1,
                                               false,
                                               null,
                                               null,
                                               ScreenType.LISTING,
                                               null);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        mLayoutLoading.setVisibility(View.VISIBLE);
        mBtnRefresh.setVisibility(View.GONE);
        // A tap restores the same loading state set just above before reloading.
        mBtnRefresh.setOnClickListener(v -> {
            mBtnRefresh.setVisibility(View.GONE);
            mLayoutLoading.setVisibility(View.VISIBLE);
            loadHoroscope();
        });

        loadHoroscope();
        trackScreenView();
    }

}
