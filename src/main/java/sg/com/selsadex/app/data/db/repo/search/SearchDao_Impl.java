/*
 * Reads and writes the loadSearch table of saved search queries for Room, each row keyed to a
 * username. insert and clear are blocking writes, each run in its own transaction on the caller's
 * thread. The three reads bind their arguments into pooled RoomSQLiteQuery objects and hand them
 * to SearchItemQuery. That callable turns the rows into SearchItem lists when the returned Single
 * is subscribed to.
 */
package sg.com.selsadex.app.data.db.repo.search;

import dbstatement.SharedDeleteStatement;

import callbacks3.EntityInsertionAdapter2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import sg.com.selsadex.app.model.SearchItem;

public final class SearchDao_Impl implements SearchDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter2 insertionAdapter;

    public final SharedDeleteStatement deleteStatement;

    public SearchDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // The number selects which of the shared adapters and statements is meant.
        this.insertionAdapter = new EntityInsertionAdapter2(__db, 9);
        this.deleteStatement = new SharedDeleteStatement(__db, 22);
    }

    /**
     * Returns an empty list, so no type converters have to be supplied for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(SearchItem search) {
        // Fails fast inside a suspending coroutine transaction, since this write blocks the
        // calling thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(search);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear(String username) {
        database.assertNotSuspendingTransaction();
        // The username fills the shared statement's single parameter; the statement is released in
        // the finally block even if the delete throws.
        final SupportSQLiteStatement statement = deleteStatement.acquire();
        int argIndex = 1;
        if (username == null) {
            statement.bindNull(argIndex);
        } else {
            statement.bindString(argIndex, username);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }

    @Override
    public Single<List<SearchItem>> all(String username) {
        final String sql = "SELECT * FROM loadSearch WHERE username = ?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 1);
        int argIndex = 1;
        // A null username binds SQL NULL, and "username = NULL" is never true, so the result is an
        // empty list.
        if (username == null) {
            stmt.bindNull(argIndex);
        } else {
            stmt.bindString(argIndex, username);
        }
        return RxRoom.createSingle(new SearchItemQuery(this, stmt, 0));
    }

    @Override
    public Single<List<SearchItem>> get(String username, int limit) {
        final String sql = "SELECT * FROM loadSearch WHERE username = ? ORDER BY createdDate DESC LIMIT ?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 2);
        int argIndex = 1;
        if (username == null) {
            stmt.bindNull(argIndex);
        } else {
            stmt.bindString(argIndex, username);
        }
        argIndex = 2;
        // The int limit is widened to a long; in SQLite a negative LIMIT means no limit.
        stmt.bindLong(argIndex, limit);
        return RxRoom.createSingle(new SearchItemQuery(this, stmt, 1));
    }

    @Override
    public Single<List<SearchItem>> getDistinctQueries(String username, int limit) {
        // The subquery keeps, for each distinct query text, the row with the highest id, ranks
        // those groups by their latest createdDate, and keeps the top limit. Example with limit 2
        // and rows id1 "a", id2 "b", id3 "a", id4 "c", dates rising with id: the groups are a→3,
        // b→2, c→4, the top two are ids 4 and 3, and they are returned in that order.
        final String sql = "SELECT * FROM loadSearch WHERE username = ? AND id IN (SELECT MAX(id) FROM loadSearch WHERE username = ? GROUP BY `query` ORDER BY MAX(createdDate) DESC LIMIT ?) ORDER BY createdDate DESC";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 3);
        int argIndex = 1;
        if (username == null) {
            stmt.bindNull(argIndex);
        } else {
            stmt.bindString(argIndex, username);
        }
        argIndex = 2;
        // The username appears twice in the SQL, so it is bound again at index 2 for the subquery.
        if (username == null) {
            stmt.bindNull(argIndex);
        } else {
            stmt.bindString(argIndex, username);
        }
        argIndex = 3;
        stmt.bindLong(argIndex, limit);
        return RxRoom.createSingle(new SearchItemQuery(this, stmt, 2));
    }
}
