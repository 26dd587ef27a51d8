/*
 * Defines the feed cache table and creates or rebuilds it through the SQLite open helper.
 */
package com.selsadex.zb.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
	public static final String TABLE_FEEDS = "tblFeeds";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_URL = "feedurl";
	public static final String COLUMN_DATA = "feeddata";
	public static final String COLUMN_DT = "dt";

	private static final String DATABASE_NAME = "zb.db";
	private static final int DATABASE_VERSION = 6;

	/**
	 * The column names written literally here must stay equal to the COLUMN_ constants that
	 * DbAdapter uses for reads and writes.
	 */
	private static final String DATABASE_CREATE = "create table if not exists "
			+ TABLE_FEEDS + "(" + COLUMN_ID
			+ " integer primary key, feedurl text not null, feeddata text, dt text );";

	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising DATABASE_VERSION above 6 drops the table and recreates it empty. Cached feeds
		// are discarded, not migrated.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDS);
		onCreate(db);
	}

}
