/*
 * Shares on Twitter by opening its share page in WebShareActivity. The page gets the encoded link
 * as url and the encoded title as text.
 */
package com.selsadex.zb.socialnetwork;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selsadex.zb.activities.WebShareActivity;

public class TwitterShare {

	public void share(final Activity activity, String url, String title) {

		String webSharingUrlToCall = "http://twitter.com/share?url=" + Uri.encode(url) 
									+ "&text=" + Uri.encode(title);

		
		Intent webShareIntent = new Intent(activity, WebShareActivity.class).putExtra("URL", webSharingUrlToCall)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		activity.startActivity(webShareIntent);
	}
}
