package com.zb.sph.app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selsadex.foundationkitandroid.database.model.Section;
import com.zb.sph.app.fragment.articlelist.ArticleListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The print edition's pages: one ArticleListFragment per print subsection, listing that section's
 * articles of the edition date (the live feed while no date is set); each tab is titled with its
 * section.
 */
public class PrintSectionPagerAdapter extends FragmentPagerAdapterBase {

    private final Context context;
    private final List<Section> sections = new ArrayList<>();
    private String date;
    private int selectedPage;

    public PrintSectionPagerAdapter(Context context, FragmentManager fm, List<Section> sections) {
        this(context, fm, sections, null);
    }

    public PrintSectionPagerAdapter(Context context, FragmentManager fm, List<Section> sections, String date) {
        super(fm);
        this.context = context;
        updateSections(sections, date);
    }

    /** Shows these sections of this edition date; every page is built anew. */
    public void updateSections(List<Section> sections, String date) {
        this.sections.clear();
        if (sections != null) this.sections.addAll(sections);
        this.date = date;
        notifyDataSetChanged();
    }

    public void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ArticleListFragment.newInstance(sections.get(position), date);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).getTitle();
    }

    /** A tab of its own for the page: the section's title, in bold while the page is selected. */
    public View getTabView(int position) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(getPageTitle(position));
        view.setTypeface(null, position == selectedPage ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
