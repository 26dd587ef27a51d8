/*
 * Defers a notifyDataSetChanged on the given adapter. doInBackground does nothing, and
 * onPostExecute, which AsyncTask runs on the UI thread, makes the call once the current UI work is
 * done.
 */
package com.selsadex.zb.headerview;

import android.os.AsyncTask;
import android.support.v4.view.ViewPager;

public class NotifyDataSetChangedTask extends AsyncTask<Void, Void, Void> {
private ViewPager mViewPager;
private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
	
	public NotifyDataSetChangedTask(MyFragmentPagerAdapter adapter,ViewPager viewPager) {
		mMyFragmentPagerAdapter = adapter;
		mViewPager = viewPager;
	}
	
	public NotifyDataSetChangedTask()
	{
		
	}

	@Override
	protected Void doInBackground(Void... param) {
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		mMyFragmentPagerAdapter.notifyDataSetChanged(); 
	}
}
