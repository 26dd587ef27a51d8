/*
 * Reads every row of a prepared Room query on the page downloader table into PageDownload objects
 * and returns them as a list, or for kind 2 only the first one. Column indexes are looked up once
 * by name, then each cursor row fills a new object. The cursor and the statement are released
 * whether reading succeeds or throws.
 */
package app.download.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderDao_Impl;
import sg.com.selsadex.dalvovik.domains.enums.Status;
import sg.com.selsadex.dalvovik.models.PageDownload;

/**
 * Runs one of the page downloader DAO's queries when called: kind 0 and 1 read a list, 2 the first row or nothing. The
 * statement is released after the rows are read.
 */
public final class PageDownloadQuery implements Callable {

    public final PageDownloaderDao_Impl dao;
    public final RoomSQLiteQuery statement;
    public final int kind;

    public PageDownloadQuery(PageDownloaderDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Each lookup throws if the result lacks that column, so the query must select all
            // eight.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int publication = CursorUtil.getColumnIndexOrThrow(cursor, "publication");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int folderPath = CursorUtil.getColumnIndexOrThrow(cursor, "folderPath");
            int filename = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
            int createdDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int version = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // getCount only sizes the list up front; a cursor with no rows gives an empty list.
            ArrayList<PageDownload> rows = new ArrayList<PageDownload>(cursor.getCount());
            while (cursor.moveToNext()) {
                PageDownload row = new PageDownload();
                row.setDownloadId(cursor.getString(id));
                row.setPublication(cursor.getString(publication));
                row.setDate(cursor.getString(date));
                row.setFolderPath(cursor.getString(folderPath));
                row.setFilename(cursor.getString(filename));
                row.setCreatedDate(cursor.getLong(createdDate));
                row.setVersion(cursor.getString(version));
                // The status column holds an integer, turned back into the Status enum through its
                // Companion.
                row.setStatus(Status.Companion.valueOf(cursor.getInt(status)));
                rows.add(row);
            }
            // On no rows this returns null rather than throwing; with three rows, only the first
            // one read is returned.
            if (kind == 2)
                return rows.isEmpty() ? null : rows.get(0);
            return rows;
        } finally {
            cursor.close();
            // Releasing returns the statement to Room, so this callable is meant for a single
            // call.
            statement.release();
        }
    }
}
