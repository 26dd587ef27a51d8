/*
 * Shares a link on Facebook by opening the mobile sharer page in WebShareActivity. The page and
 * the headline go in as encoded query parameters.
 */
package com.selsadex.zb.socialnetwork;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selsadex.zb.activities.WebShareActivity;

public class FacebookShare {

	public void share(final Activity activity, String url, String headline, String description) {

		// Uri.encode percent-encodes both values, so characters such as & or spaces cannot split
		// the query.
		String webSharingUrlToCall = "https://m.facebook.com/sharer.php?u=" + Uri.encode(url) 
									+ "&t=" + Uri.encode(headline);

		Intent webShareIntent = new Intent(activity, WebShareActivity.class).putExtra("URL", webSharingUrlToCall)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		activity.startActivity(webShareIntent);
	}
}
