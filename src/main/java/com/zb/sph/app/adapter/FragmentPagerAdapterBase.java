package com.zb.sph.app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The base of the app's fragment pagers (article details, media gallery, e-paper covers). Pages
 * are kept as state, so a page that getItemPosition reports as POSITION_NONE is built anew on
 * notifyDataSetChanged.
 */
public abstract class FragmentPagerAdapterBase extends FragmentStatePagerAdapter {

    public FragmentPagerAdapterBase(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
