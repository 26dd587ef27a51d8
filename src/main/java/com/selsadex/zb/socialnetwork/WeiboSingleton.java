/*
 * Offers a single shared Weibo sharer. The private constructor means the static instance is the
 * only one. share opens the sina share page in WebShareActivity with the encoded link and title.
 */
package com.selsadex.zb.socialnetwork;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selsadex.zb.activities.WebShareActivity;

public class WeiboSingleton {
 public static WeiboSingleton instance = new WeiboSingleton();
 
 private WeiboSingleton(){}
 
	public void share(final Activity activity, String url, String title, String description) {
		
		// Sharing happens only when the description is longer than 7 characters: 7 characters does
		// nothing and 8 opens the page. A null description throws here. The description itself is
		// not sent.
		if(description.length() > 7) {
		     		 
			String webSharingUrlToCall = "http://v.t.sina.com.cn/share/share.php?url=" + Uri.encode(url)
					+ "&title=" + Uri.encode(title)
					;

			Intent webShareIntent = new Intent(activity, WebShareActivity.class).putExtra("URL", webSharingUrlToCall)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(webShareIntent);

		}
	}
}
