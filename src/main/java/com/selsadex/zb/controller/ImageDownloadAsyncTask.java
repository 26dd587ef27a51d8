/*
 * doInBackground returns null for any input, so running this task yields a null result.
 */
package com.selsadex.zb.controller;

import android.database.CursorJoiner;
import android.os.AsyncTask;

import java.security.Policy;

public class ImageDownloadAsyncTask extends AsyncTask<Policy.Parameters, android.os.Process, CursorJoiner.Result> {

	@Override
	protected CursorJoiner.Result doInBackground(Policy.Parameters... params) {
		return null;
	}

}
