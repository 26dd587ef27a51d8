package com.selsadex.zb.usercontribution;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Resolves a picked or recorded media URI to the path of its file.
 */
class UriPath {

	static String absolutePath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme()) || uri.getScheme() == null)
			return uri.getPath();
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
		if (cursor == null)
			return uri.getPath();
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
		} finally {
			cursor.close();
		}
	}
}
