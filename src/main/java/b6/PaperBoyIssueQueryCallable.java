/*
 * Runs a prepared Room query on the DAO's database and turns each row of the result into a
 * PaperBoyIssueEntity, returning them as a list in cursor order. The caller picks a kind number at
 * construction. call() has a branch for 0, one for 1 and one for any other value, and each branch
 * reads the same five columns by name and maps them the same way. The query object is not released
 * by call(), only in finalize, so it stays usable for repeated calls while this object lives.
 */
package b6;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import sg.com.selsadex.platform.android.epaper.database.PaperBoyIssueDao_Impl;
import sg.com.selsadex.platform.android.epaper.database.PaperBoyIssueEntity;

public final class PaperBoyIssueQueryCallable implements Callable {
    /**
     * Chooses the branch in call and finalize; any value other than 0 or 1 falls to the default
     * branch.
     */
    public final int kind;
    public final PaperBoyIssueDao_Impl dao;
    /**
     * Query with its bound arguments. It is held for this object's lifetime and released only in
     * finalize.
     */
    public final RoomSQLiteQuery query;

    public PaperBoyIssueQueryCallable(PaperBoyIssueDao_Impl paperBoyIssueDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = paperBoyIssueDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // false asks DBUtil not to copy the cursor, and null passes no cancellation
                // signal, so rows are read straight from the live cursor.
                Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the query's
                    // column order does not matter. A missing column throws before any row is
                    // read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "coverImageUri");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "coverImagePath");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "publishedDate");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "pub");
                    // getCount sizes the list up front; an empty result gives an empty list, not
                    // null.
                    ArrayList arrayList2 = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int i = query.getInt(columnIndexOrThrow);
                        // Text cells that hold NULL come through as null and are not converted.
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        // A NULL timestamp cell becomes a null Long, which is handed to the
                        // converter unchanged.
                        Long valueOf = query.isNull(columnIndexOrThrow4) ? null : Long.valueOf(query.getLong(columnIndexOrThrow4));
                        Date fromTimestamp = this.dao.dateConverter.fromTimestamp(valueOf);
                        // The entity requires a Date. If the converter returns null for any row,
                        // the whole call throws IllegalStateException and the rows already read
                        // are discarded.
                        if (fromTimestamp != null) {
                            arrayList2.add(new PaperBoyIssueEntity(i, string, string2, fromTimestamp, query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)));
                        } else {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                    }
                    return arrayList2;
                } finally {
                    // Closing in finally frees the cursor both on normal return and when a null
                    // date throws.
                    query.close();
                }
            // Kind 1 runs the query again with the same column reads and row mapping as kind 0, so
            // a change to the entity's columns has to be made in all three branches.
            case 1:
                Cursor query2 = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "coverImageUri");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "coverImagePath");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "publishedDate");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "pub");
                    ArrayList arrayList3 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        int i2 = query2.getInt(columnIndexOrThrow6);
                        String string3 = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                        String string4 = query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8);
                        Long valueOf2 = query2.isNull(columnIndexOrThrow9) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow9));
                        Date fromTimestamp2 = this.dao.dateConverter.fromTimestamp(valueOf2);
                        if (fromTimestamp2 != null) {
                            arrayList3.add(new PaperBoyIssueEntity(i2, string3, string4, fromTimestamp2, query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10)));
                        } else {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                    }
                    return arrayList3;
                } finally {
                    query2.close();
                }
            // Every kind other than 0 or 1 lands here and uses the same mapping again.
            default:
                Cursor query3 = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "coverImageUri");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "coverImagePath");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "publishedDate");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "pub");
                    ArrayList arrayList4 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        int i3 = query3.getInt(columnIndexOrThrow11);
                        String string5 = query3.isNull(columnIndexOrThrow12) ? null : query3.getString(columnIndexOrThrow12);
                        String string6 = query3.isNull(columnIndexOrThrow13) ? null : query3.getString(columnIndexOrThrow13);
                        Long valueOf3 = query3.isNull(columnIndexOrThrow14) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow14));
                        Date fromTimestamp3 = this.dao.dateConverter.fromTimestamp(valueOf3);
                        if (fromTimestamp3 != null) {
                            arrayList4.add(new PaperBoyIssueEntity(i3, string5, string6, fromTimestamp3, query3.isNull(columnIndexOrThrow15) ? null : query3.getString(columnIndexOrThrow15)));
                        } else {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                    }
                    return arrayList4;
                } finally {
                    query3.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Releases the query whatever the kind. This runs only when the object is collected, so
        // the query stays held until then.
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
