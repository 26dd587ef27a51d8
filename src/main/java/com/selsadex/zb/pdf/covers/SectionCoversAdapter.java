/*
 * Feeds cover pages to a ViewPager, one CoverFragment per entry of the shared coverPages list. The
 * page count is read from that list on every call. Each new fragment gets the adapter's current
 * date of interest.
 */
package com.selsadex.zb.pdf.covers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

public class SectionCoversAdapter extends FragmentStatePagerAdapter  {

	private FragmentManager fm;
	private ViewPager vp;
	private String dateOfInterest;

	
	public SectionCoversAdapter(FragmentManager fm, ViewPager vp, String paperDate){
		
		super(fm);
		this.fm = fm;
		this.vp = vp;
		this.dateOfInterest = paperDate;

	}
	

	
	
	@Override
	public Fragment getItem(int pos) {

		return CoverFragment.newInstance(pos, getDateOfInterest());		
	}


	@Override
	public int getCount() {
		
		return CoverPagesForCurrentSelectedPaper.coverPages.size();
	}



	public String getDateOfInterest() {
		return dateOfInterest;
	}



	/**
	 * Only fragments created after this call get the new date; existing pages keep the date in
	 * their arguments.
	 */
	public void setDateOfInterest(String dateOfInterest) {
		this.dateOfInterest = dateOfInterest;
	}

}
