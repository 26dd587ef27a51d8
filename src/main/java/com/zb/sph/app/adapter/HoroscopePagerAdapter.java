package com.zb.sph.app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zb.sph.app.fragment.HoroscopeDetailFragment;
import com.zb.sph.app.model.Horoscope;
import com.zb.sph.zaobaosingapore.R;

import java.util.List;

/** One HoroscopeDetailFragment page per sign; the title is the page's "n / total". */
public class HoroscopePagerAdapter extends FragmentPagerAdapterBase {

    private final Context context;
    private final List<Horoscope> horoscopes;

    public HoroscopePagerAdapter(FragmentManager fm, Context context, List<Horoscope> horoscopes) {
        super(fm);
        this.context = context;
        this.horoscopes = horoscopes;
    }

    @Override
    public int getCount() {
        return horoscopes == null ? 0 : horoscopes.size();
    }

    @Override
    public Fragment getItem(int position) {
        return HoroscopeDetailFragment.newInstance(horoscopes.get(position));
    }

    /** Every page holds a sign; a position past the last one holds nothing to read. */
    public boolean isNonContentPage(int position) {
        return position < 0 || position >= getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(R.string.article_detail_title, position + 1, getCount());
    }
}
