/*
 * Runs a prepared Room query against the DAO's database and turns every result row into a
 * BookmarkData, returning them as an ArrayList. The constructor stores the DAO, the statement and
 * a kind value. call() opens a cursor, resolves the fourteen column indexes by name once, reads
 * the rows in order, and closes the cursor in a finally block. finalize() releases the statement,
 * so one instance can serve repeated call() invocations until it is collected. Both branches shown
 * run the same query and mapping.
 */
package database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valtalia.bookmark.dao.BookmarkDao_Impl;
import com.valtalia.bookmark.data.BookmarkData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implemented as a raw Callable, so call() returns Object; callers receive an ArrayList of
 * BookmarkData and must cast it.
 */
public final class BookmarkListQueryCallable implements Callable {
    /**
     * A value of 0 takes the first switch branch; any other value takes the default branch.
     */
    public final int kind;
    public final BookmarkDao_Impl dao;
    /**
     * Kept for the object's lifetime and released only in finalize(), so it must stay usable for
     * every call() made before then.
     */
    public final RoomSQLiteQuery __statement;

    /**
     * The parameter order (DAO, statement, kind) differs from the field order, so callers must
     * pass the kind last.
     */
    public BookmarkListQueryCallable(BookmarkDao_Impl impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = impl;
        this.__statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The false flag asks Room not to copy the cursor into memory, and null means the
                // query runs without a cancellation signal.
                Cursor query = DBUtil.query(this.dao.__db, this.__statement, false, null);
                try {
                    // Each lookup throws IllegalArgumentException when the query's result lacks
                    // that column, so a projection missing any of the fourteen names fails before
                    // any row is read; resolving indexes once keeps the per-row loop to positional
                    // reads.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "issueId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "refId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "subTitle");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "pageNumber");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "thumbImageName");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "dateString");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "publicationName");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "issueName");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "issueURL");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "thumbPath");
                    // Presized with the row count; a query with no rows yields an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The id is read without an isNull check, unlike every other column,
                        // because it is passed as a primitive int.
                        int i = query.getInt(columnIndexOrThrow);
                        // Each nullable column is tested with isNull first so that SQL NULL
                        // reaches BookmarkData as Java null instead of a default such as 0.
                        Integer valueOf = query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2));
                        String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        // The date column is read as a Long, while pageNumber on the next line is
                        // read as a String.
                        Long valueOf2 = query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7));
                        String string5 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        String string6 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        String string7 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string8 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        String string9 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        String string10 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                        // Arguments follow the column order resolved above, from id through
                        // thumbPath, and the last value is read inline; reordering either list
                        // would silently put values into the wrong fields.
                        arrayList.add(new BookmarkData(i, valueOf, string, string2, string3, string4, valueOf2, string5, string6, string7, string8, string9, string10, query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14)));
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the caller gets the list.
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or a row
                    // read throws.
                    query.close();
                }
            default:
                // Reached for any kind other than 0; it repeats the same query, column lookups and
                // row mapping as the first branch.
                Cursor query2 = DBUtil.query(this.dao.__db, this.__statement, false, null);
                try {
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "type");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "issueId");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "refId");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "subTitle");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "date");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "pageNumber");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "thumbImageName");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "dateString");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "publicationName");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "issueName");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "issueURL");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "thumbPath");
                    // Sized the same way as in the first branch, so an empty result again gives an
                    // empty list.
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        int i2 = query2.getInt(columnIndexOrThrow15);
                        Integer valueOf3 = query2.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow16));
                        String string11 = query2.isNull(columnIndexOrThrow17) ? null : query2.getString(columnIndexOrThrow17);
                        String string12 = query2.isNull(columnIndexOrThrow18) ? null : query2.getString(columnIndexOrThrow18);
                        String string13 = query2.isNull(columnIndexOrThrow19) ? null : query2.getString(columnIndexOrThrow19);
                        String string14 = query2.isNull(columnIndexOrThrow20) ? null : query2.getString(columnIndexOrThrow20);
                        Long valueOf4 = query2.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow21));
                        String string15 = query2.isNull(columnIndexOrThrow22) ? null : query2.getString(columnIndexOrThrow22);
                        String string16 = query2.isNull(columnIndexOrThrow23) ? null : query2.getString(columnIndexOrThrow23);
                        String string17 = query2.isNull(columnIndexOrThrow24) ? null : query2.getString(columnIndexOrThrow24);
                        String string18 = query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25);
                        String string19 = query2.isNull(columnIndexOrThrow26) ? null : query2.getString(columnIndexOrThrow26);
                        String string20 = query2.isNull(columnIndexOrThrow27) ? null : query2.getString(columnIndexOrThrow27);
                        arrayList2.add(new BookmarkData(i2, valueOf3, string11, string12, string13, string14, valueOf4, string15, string16, string17, string18, string19, string20, query2.isNull(columnIndexOrThrow28) ? null : query2.getString(columnIndexOrThrow28)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the statement, so the kind value does not change cleanup.
        switch (this.kind) {
            case 0:
                this.__statement.release();
                return;
            default:
                this.__statement.release();
                return;
        }
    }
}
