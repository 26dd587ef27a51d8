package com.selsadex.zb.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows an error as a dialog over whatever screen is open: the TITLE extra, if any, and the ERROR
 * extra. Closing the dialog finishes this screen.
 */
public class AlertActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("TITLE");
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setMessage(getIntent().getStringExtra("ERROR"))
				.setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
		if (title != null)
			builder.setTitle(title);
		builder.show();
	}
}
