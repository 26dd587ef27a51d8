/*
 * Shares an article on 163 by opening its check-login share page in WebShareActivity, passing it
 * the link, the publication and the headline.
 */
package com.selsadex.zb.socialnetwork;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selsadex.zb.activities.WebShareActivity;

public class OneSixThreeShare {

	public void share(final Activity activity, String url, String headline, String publication){
				
		// String.replace changes every occurrence, so "a.com.sg/x" becomes "a.com/x" before the
		// link is used.
		url = url.replace(".com.sg", ".com");

		// The link is sent twice: once as link, and again after the headline inside info.
		String webSharingUrlToCall = "http://t.163.com/article/user/checkLogin.do?link=" + Uri.encode(url) 
						+ "&source=" + publication + "&info="
						+ Uri.encode(headline) + " " + Uri.encode(url);

		Intent webShareIntent = new Intent(activity, WebShareActivity.class).putExtra("URL", webSharingUrlToCall)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		activity.startActivity(webShareIntent);
		

	}
}
