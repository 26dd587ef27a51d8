/*
 * Shares on QQ by opening its share page in WebShareActivity. The page gets the encoded headline
 * and link.
 */
package com.selsadex.zb.socialnetwork;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selsadex.zb.activities.WebShareActivity;

public class QqShare {

	public void share(final Activity activity, String url, String headline) {

		// Every ".com.sg" becomes ".com", so "news.com.sg/a" is sent as "news.com/a".
		url = url.replace(".com.sg", ".com");

		String webSharingUrlToCall = "http://v.t.qq.com/share/share.php?title=" + Uri.encode(headline) 
									+ "&url=" + Uri.encode(url);

		Intent webShareIntent = new Intent(activity, WebShareActivity.class).putExtra("URL", webSharingUrlToCall)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		activity.startActivity(webShareIntent);
		
	}
}
