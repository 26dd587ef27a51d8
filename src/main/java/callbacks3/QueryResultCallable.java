package callbacks3;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import sg.com.selsadex.app.data.db.repo.bookmarks.BookmarkDao_Impl;
import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem;

// Runs a bookmarks query of BookmarkDao_Impl: kind 2 counts the rows, every other kind maps them to BookmarkItems.
public final class QueryResultCallable implements Callable {
    public final BookmarkDao_Impl dao;

    public final RoomSQLiteQuery query;

    public final int kind;

    public QueryResultCallable(BookmarkDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (kind == 2) {
                // count(*) always gives one row; its first column is the count.
                return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
            }
            int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
            int cardItemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardItem");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            ArrayList<BookmarkItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(new BookmarkItem(cursor.getString(articleIdIndex), cursor.getString(cardItemIndex), cursor.getLong(createdDateIndex)));
            }
            return items;
        } finally {
            cursor.close();
        }
    }

    // The Flow of kind 1 runs the query again on every table change, so the statement lives as long as this object.
    @Override
    protected void finalize() {
        query.release();
    }
}
