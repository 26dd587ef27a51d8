package com.zb.sph.app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.zb.sph.app.fragment.RotatorArticleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the article list's rotator. With more than one article it loops: a copy of the
 * last article stands before the first and a copy of the first after the last, so page p (1..n)
 * shows article p-1 and the list turns the copies into a jump to the real page.
 */
public class RotatorPagerAdapter extends FragmentPagerAdapterBase {

    private final Context context;
    private final Section section;
    private List<Article> articles = new ArrayList<>();

    public RotatorPagerAdapter(Context context, FragmentManager fm, List<Article> articles, Section section) {
        super(fm);
        this.context = context;
        this.section = section;
        this.articles = articles;
    }

    public boolean isLooping() {
        return articles.size() > 1;
    }

    public void updateArticles(List<Article> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return isLooping() ? articles.size() + 2 : articles.size();
    }

    @Override
    public Fragment getItem(int position) {
        int n = articles.size();
        int index = isLooping() ? (position - 1 + n) % n : position;
        return RotatorArticleFragment.newInstance(articles.get(index), section, position);
    }

    /** Pages are built anew when the articles change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
