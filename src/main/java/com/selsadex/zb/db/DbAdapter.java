/*
 * Single shared gateway for writing and reading cached feed rows in SQLite. Each operation opens a
 * writable database, does one replace or one query, and closes it in a finally block, so callers
 * do not call open or close themselves. Rows are keyed by the ordinal of the feed enum, which
 * keeps at most one row per feed value.
 */
package com.selsadex.zb.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.selsadex.zb.controller.FeedDetails;
import com.selsadex.zb.controller.FeedFetchController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DbAdapter {

	// Database fields

	private SQLiteDatabase database;
	private DbHelper dbHelper;
	private String[] allColumns = { DbHelper.COLUMN_ID, DbHelper.COLUMN_URL,
			DbHelper.COLUMN_DATA, DbHelper.COLUMN_DT };
	private Context mContext;
	private static DbAdapter instance = null;

	public static DbAdapter getInstance(Context context) {
		// A reused instance takes the newest context. The helper keeps the context it was first
		// built with.
		if (instance != null) {
			instance.setContext(context);
			return instance;
		} else {
			instance = new DbAdapter(context);
			return instance;
		}
	}

	private DbAdapter(Context context) {
		dbHelper = new DbHelper(context);
		mContext = context;
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public boolean insertOrUpdateFeed(FeedDetails fd, String data)
			throws Exception {
		Calendar cal = Calendar.getInstance();
		// This pattern must match the one Feed.checkIfExpired parses, or the stored time cannot be
		// read back.
		SimpleDateFormat dateformat = new SimpleDateFormat(
				"dd MMM yyyy HH:mm:ss");

		String timeStamp = dateformat.format(cal.getTime());
		try {
			open();
			ContentValues values = new ContentValues();
			values.put(DbHelper.COLUMN_ID, fd.getFeed().ordinal());
			values.put(DbHelper.COLUMN_URL, fd.getUrl());
			values.put(DbHelper.COLUMN_DATA, data);
			values.put(DbHelper.COLUMN_DT, timeStamp);
			// replace removes any row with the same id before inserting, so saving again
			// overwrites that feed's older data.
			database.replace(DbHelper.TABLE_FEEDS, null, values);

		} catch (Exception ex) {
			throw new Exception("Db insert or update errror: " + ex.getMessage());
		} finally {
			close();
		}
		return true;
	}

	public Feed getFeed(FeedFetchController.FEED feed) throws Exception {
		Feed returnCallback = null;
		String query = "SELECT * FROM " + DbHelper.TABLE_FEEDS + " WHERE "
				+ DbHelper.COLUMN_ID + "=" + feed.ordinal();
		Cursor cursor = null;
		try {
			open();
			cursor = database.rawQuery(query, null);
			cursor.moveToFirst();
			// No row for this feed returns null. The finally block still closes the cursor and the
			// database.
			if (cursor.isAfterLast())
				return null;
			returnCallback = new Feed();
			returnCallback.setFeedid(feed);
			// Indices 1 to 3 follow the table's column order (id, feedurl, feeddata, dt), which
			// SELECT * returns.
			returnCallback.setFeedurl(cursor.getString(1));
			returnCallback.setFeeddata(cursor.getString(2));
			returnCallback.setDt(cursor.getString(3));

		} catch (Exception ex) {
			throw new Exception("get feed from db error: " + ex.getMessage());
		} finally {
			if (cursor != null)
				cursor.close();
			close();
		}
		return returnCallback;
	}

}
