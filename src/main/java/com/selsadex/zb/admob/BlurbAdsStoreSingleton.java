/*
 * Creates three 320x90 AdView banners, one per blurb position, each built with the tag the
 * rotation singleton gives for that position. It then tracks whether each banner has received an
 * ad. initializeBlurbAds stores the activity and starts all three builds on the UI thread, so the
 * ad fields can still be null right after it returns. The same instance is listener for all three
 * views, and its callbacks match the reporting ad against each field to set that banner's ready
 * flag. refreshBlurbAds rotates the tags, but it reloads the views it already holds; the rotated
 * tags are read only when the views are built again.
 */
package com.selsadex.zb.admob;

import android.app.Activity;
import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class BlurbAdsStoreSingleton implements AdListener {
	private static BlurbAdsStoreSingleton instance=new BlurbAdsStoreSingleton();
	private Ad ad1=null;
	private Ad ad2=null;
	private Ad ad3=null;
	private boolean ad1Ready=false;
	private boolean ad2Ready=false;
	private boolean ad3Ready=false;
	/**
	 * Every init method uses this activity, so initializeBlurbAds sets it before calling them.
	 */
	private Activity activity;
	public static BlurbAdsStoreSingleton getInstance() {
		return instance;
	}
	
	private BlurbAdsStoreSingleton() {

	}
	public void initializeBlurbAds(Activity activity) {
		this.activity=activity;
		initAd1();
		initAd2();
		initAd3();
	}
	
	
	private void initAd1() {
		// Clears the old view and flag first, so isAd1Ready stays false until the new view reports
		// onReceiveAd.
		ad1Ready=false;
		ad1=null;
		
		Log.d("BLURB", "blurb 1: "+BlurbAdRotationAdTagSingleton.getInstance().getAdTag1());
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The tag is read again when the runnable runs on the UI thread, which can differ
				// from the value logged above if the tags change in between.
				ad1=new AdView(activity, new AdSize(320,90), BlurbAdRotationAdTagSingleton.getInstance().getAdTag1());
				// All three views share this listener, so the callbacks below must tell them apart
				// by comparing against the fields.
				ad1.setAdListener(BlurbAdsStoreSingleton.this);
				ad1.loadAd(new AdRequest());	
			}
		});
	}
	private void initAd2() {
		ad2Ready=false;
		ad2=null;
		
		Log.d("BLURB", "blurb 2: "+BlurbAdRotationAdTagSingleton.getInstance().getAdTag2());
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ad2=new AdView(activity, new AdSize(320,90), BlurbAdRotationAdTagSingleton.getInstance().getAdTag2());
				ad2.setAdListener(BlurbAdsStoreSingleton.this);
				ad2.loadAd(new AdRequest());
			}
		});
	}
	private void initAd3() {
		ad3Ready=false;
		ad3=null;
		
		Log.d("BLURB", "blurb 3: "+BlurbAdRotationAdTagSingleton.getInstance().getAdTag3());
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ad3=new AdView(activity, new AdSize(320,90), BlurbAdRotationAdTagSingleton.getInstance().getAdTag3());
				ad3.setAdListener(BlurbAdsStoreSingleton.this);
				ad3.loadAd(new AdRequest());
			}
		});
	}
	
	

	public Ad getAd1() {
		return ad1;
	}
	public void setAd1(Ad ad1) {
		this.ad1 = ad1;
	}
	public Ad getAd2() {
		return ad2;
	}
	public void setAd2(Ad ad2) {
		this.ad2 = ad2;
	}
	public Ad getAd3() {
		return ad3;
	}
	public void setAd3(Ad ad3) {
		this.ad3 = ad3;
	}
	
	public void refreshBlurbAds() {
		// Rotation changes only what the tag getters return; the loadAd calls below reuse views
		// built with their earlier tags.
		BlurbAdRotationAdTagSingleton.getInstance().rotateAdTags();
		
		// Views whose UI-thread runnable has not run yet are still null and are skipped.
		if(ad1!=null) {
			ad1.loadAd(new AdRequest());
		}
		if(ad2!=null) {
			ad2.loadAd(new AdRequest());
		}
		if(ad3!=null) {
			ad3.loadAd(new AdRequest());
		}
	}

	@Override
	public void onDismissScreen(Ad arg0) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		// An ad that matches none of the three fields changes no flag, but the error is still
		// logged.
		if(ad.equals(ad1)) {
			ad1Ready=false;
		} else if(ad.equals(ad2)) {
			ad2Ready=false;
		} else if(ad.equals(ad3)) {
			ad3Ready=false;
		} 

		Log.e("BLURB", "Error getting blurb ad: "+error.toString());

	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		Log.i("BLURB", "BlurbAd ready");
		// The flag for the matching view stays true until a failure callback or a new init for
		// that view.
		if(ad.equals(ad1)) {
			ad1Ready=true;
		} else if(ad.equals(ad2)) {
			ad2Ready=true;
		} else if(ad.equals(ad3)) {
			ad3Ready=true;
		} 
		
	}
	public boolean isAd1Ready() {
		return ad1Ready;
	}
	public void setAd1Ready(boolean ad1Ready) {
		this.ad1Ready = ad1Ready;
	}
	public boolean isAd2Ready() {
		return ad2Ready;
	}
	public void setAd2Ready(boolean ad2Ready) {
		this.ad2Ready = ad2Ready;
	}
	public boolean isAd3Ready() {
		return ad3Ready;
	}
	public void setAd3Ready(boolean ad3Ready) {
		this.ad3Ready = ad3Ready;
	}
	
	
}
