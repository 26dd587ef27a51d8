/*
 * Shows the one shared rotator ad view as a fragment's content. Before returning the view, it
 * detaches it from any earlier parent, so the same view can move between pages.
 */
package com.selsadex.zb.headerview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.ads.Ad;
import com.selsadex.zb.admob.RotatorAdSingleton;

public class AdFragment extends Fragment {
	
	  public static AdFragment newInstance() {
		  AdFragment ad = new AdFragment();
	      return ad;
	  }
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Ad ad = RotatorAdSingleton.getInstance().getAd();

		// A View can have only one parent, and Android throws when a view that already has one is
		// added to another container. Removing it here lets the pager attach it again.
		ViewParent oldAdParent = ((View) ad).getParent();
		if (oldAdParent != null) {
			((ViewGroup) oldAdParent).removeView((View) ad);
		}

		return ((View) ad);
	}

}
