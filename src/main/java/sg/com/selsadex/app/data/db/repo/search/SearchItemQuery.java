/*
 * Turns a loadSearch query into a list of SearchItem objects and is handed by SearchDao_Impl to
 * RxRoom. call runs the bound RoomSQLiteQuery against the DAO's database and reads the id, query,
 * createdDate and username columns of each row. It builds one SearchItem per row and closes the
 * cursor before returning, even on error. queryType picks a branch, but all three branches map
 * rows in the same way. finalize hands the query back to Room's pool when the object is reclaimed.
 */
package sg.com.selsadex.app.data.db.repo.search;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import sg.com.selsadex.app.model.SearchItem;

// Runs a search query and maps each row to a SearchItem; every query type maps rows the same way.
public final class SearchItemQuery implements Callable {
    /**
     * Bound by the DAO before construction; it is only read here.
     */
    public final RoomSQLiteQuery query;

    public final SearchDao_Impl dao;

    /**
     * Set by SearchDao_Impl to 0, 1 or 2 for all, get and getDistinctQueries; any other value
     * takes the default branch.
     */
    public final int queryType;

    public SearchItemQuery(SearchDao_Impl dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        int type = this.queryType;
        RoomSQLiteQuery query = this.query;
        SearchDao_Impl searchDao = this.dao;
        switch (type) {
            case 0: {
                RoomDatabase database = searchDao.database;
                // Passing false for the copy flag means the cursor is read directly, and the null
                // argument means the query cannot be cancelled.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws instead of giving -1.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    // Sized to the row count up front; an empty result gives an empty list, never
                    // null, so the Single emits rather than failing.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // query and username are nullable and read as null when SQL NULL; id and
                        // createdDate are read straight into primitives.
                        items.add(new SearchItem(id, cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex), cursor.getLong(createdDateIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex)));
                    }
                    return items;
                } finally {
                    // Closing in finally frees the cursor even if a column lookup or read throws.
                    cursor.close();
                }
            }
            case 1: {
                RoomDatabase database = searchDao.database;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        items.add(new SearchItem(cursor.getInt(idIndex), cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex), cursor.getLong(createdDateIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex)));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }
            default: {
                RoomDatabase database = searchDao.database;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        items.add(new SearchItem(cursor.getInt(idIndex), cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex), cursor.getLong(createdDateIndex), cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex)));
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Every branch does the same thing: the query goes back to Room's pool.
        int type = this.queryType;
        RoomSQLiteQuery query = this.query;
        switch (type) {
            case 0:
                query.release();
                return;
            case 1:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
