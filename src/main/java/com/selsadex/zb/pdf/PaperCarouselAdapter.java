/*
 * Feeds a ViewPager one PaperCarouselFragment per page of the current section, reading the pages
 * from the static SectionsForCurrentPaper list.
 */
package com.selsadex.zb.pdf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

public class PaperCarouselAdapter  extends FragmentStatePagerAdapter{

	public PaperCarouselAdapter(FragmentManager fm) {
		super(fm);  
	}
  
	/**
	 * Return the Fragment associated with a specified position.
	 */
	@Override
	public Fragment getItem(int position) {
		// The pager position indexes that shared list directly.
		PaperCarouselFragment paperCarouselFragment = PaperCarouselFragment.newInstance(SectionsForCurrentPaper.newspaperPagesForCurrentSection.get(position));
		Log.d("PAPER",position + " postion load");
	    return paperCarouselFragment;
	}
  
	/**
	 * Return the number of views available.
	 */
	@Override
	public int getCount() {
		// FragmentStatePagerAdapter needs notifyDataSetChanged whenever the shared list changes
		// size.
		return SectionsForCurrentPaper.newspaperPagesForCurrentSection.size();
	}
  
}
