/*
 * Pager adapter that creates one CarouselPageFragment per entry of the shared static current-feed
 * article list, passing the pager position as that page's list index; the page count is read from
 * the list's size on every call.
 */
package com.selsadex.zb.articlecarousel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selsadex.zb.model.ArticleListForCurrentFeed;

public class CarouselFragmentPagerAdapter extends FragmentStatePagerAdapter {

	public CarouselFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public Fragment getItem(int position) {
		CarouselPageFragment temp = CarouselPageFragment.newInstance(position);
		return temp;
	}

	@Override
	public int getCount() {
		return ArticleListForCurrentFeed.articleListOfCurrentFeed.size();
	}

}
