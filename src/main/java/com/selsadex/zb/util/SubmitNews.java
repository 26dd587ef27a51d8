/*
 * Builds a send intent with its subject, recipient and body filled in and typed as a mail message,
 * so the chooser offers mail apps. It is started from the given activity.
 */
package com.selsadex.zb.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Opens a chooser for a prefilled mail that sends news to the newsroom.
 */
public class SubmitNews {

	private final Activity activity;

	public SubmitNews(Activity activity) {
		this.activity = activity;
	}

	public void takeAction() {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_SUBJECT, "User submitted news ZbSgAndroid");
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
		i.putExtra(Intent.EXTRA_TEXT, "Please write your message here");
		try {
			activity.startActivity(Intent.createChooser(i, "Send email...."));
		} catch (Exception e) {
			// When no app can take the intent, the failure is caught and a long toast tells the
			// user instead.
			Toast.makeText(activity, "No email client installed", Toast.LENGTH_LONG).show();
		}
	}
}
