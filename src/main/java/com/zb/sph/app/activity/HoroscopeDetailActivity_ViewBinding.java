/*
 * Connects HoroscopeDetailActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id and assigns it to the activity. It routes clicks on the
 * read-aloud and share buttons to onClickTextToSpeech and onShareButtonClicked. The two clickable
 * views are kept here as well, so unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

public class HoroscopeDetailActivity_ViewBinding implements Unbinder {

    private HoroscopeDetailActivity target;

    private View textToSpeechView;
    private View shareView;

    public HoroscopeDetailActivity_ViewBinding(HoroscopeDetailActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils
                .findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'",
                        HackyViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPagination = Utils.findRequiredViewAsType(source, R.id.pagination, "field 'mPagination'", TextView.class);

        // The clickable view is first fetched as a plain View so the listener can be attached,
        // then cast for the field. A missing id, or a view that is not an ImageView, throws.
        View textToSpeechView = Utils.findRequiredView(source,
                R.id.action_text_to_speech, "field 'mBtnTextToSpeech' and method 'onClickTextToSpeech'");
        target.mBtnTextToSpeech = Utils.castView(textToSpeechView, R.id.action_text_to_speech, "field 'mBtnTextToSpeech'", ImageView.class);
        this.textToSpeechView = textToSpeechView;
        // DebouncingOnClickListener ignores a repeat click that arrives before the first has been
        // handled, so a quick double tap toggles speech only once.
        textToSpeechView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickTextToSpeech();
            }
        });

        View shareView = Utils.findRequiredView(source, R.id.action_share, "field 'mBtnShare' and method 'onShareButtonClicked'");
        target.mBtnShare = Utils.castView(shareView, R.id.action_share, "field 'mBtnShare'", ImageView.class);
        this.shareView = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareButtonClicked();
            }
        });

        target.mSpeedControlLayout = Utils.findRequiredViewAsType(source,
                R.id.speed_control_layout, "field 'mSpeedControlLayout'",
                RelativeLayout.class);
        target.mSpeedControlBar = Utils.findRequiredViewAsType(source,
                R.id.speed_control, "field 'mSpeedControlBar'",
                SeekBar.class);
    }

    @Override
    public void unbind() {
        HoroscopeDetailActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mToolbar = null;
        target.mPagination = null;
        target.mBtnTextToSpeech = null;
        target.mBtnShare = null;
        target.mSpeedControlLayout = null;
        target.mSpeedControlBar = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // click callbacks once the fields are cleared.
        textToSpeechView.setOnClickListener(null);
        textToSpeechView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }

}
