/*
 * Defers attaching the adapter to the ViewPager. The background step is empty, and onPostExecute,
 * which AsyncTask runs on the UI thread, calls setAdapter there.
 */
package com.selsadex.zb.headerview;

import android.os.AsyncTask;
import android.support.v4.view.ViewPager;

public class SetAdapterTask extends AsyncTask<Void, Void, Void> {
private ViewPager mViewPager;
private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
	
	public SetAdapterTask(MyFragmentPagerAdapter adapter,ViewPager viewPager) {
		mMyFragmentPagerAdapter = adapter;
		mViewPager = viewPager;
	}
	
	

	@Override
	protected Void doInBackground(Void... param) {
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		mViewPager.setAdapter(mMyFragmentPagerAdapter);
	}
}
