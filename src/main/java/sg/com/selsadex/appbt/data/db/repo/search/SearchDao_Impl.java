package sg.com.selsadex.appbt.data.db.repo.search;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import sg.com.selsadex.appbt.model.SearchItem;

/**
 * Room DAO for the loadSearch table, with rows scoped by username, in the form Room's processor gives
 * {@link SearchDao}.
 */
public final class SearchDao_Impl implements SearchDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SearchItem> insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public SearchDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchItem>(database) {
            @Override
            protected String createQuery() {
                // An id of 0 is bound as NULL, so SQLite gives the row a new key.
                return "INSERT OR REPLACE INTO `loadSearch` (`id`,`query`,`createdDate`,`username`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchItem entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getQuery());
                statement.bindLong(3, entity.getCreatedDate());
                statement.bindString(4, entity.getUsername());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM loadSearch WHERE username = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(SearchItem listSearchData) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(listSearchData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear(String username) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = clearStatement.acquire();
        statement.bindString(1, username);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }

    @Override
    public Single<List<SearchItem>> get(String username, int limit) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM loadSearch WHERE username = ? ORDER BY createdDate DESC LIMIT ?", 2);
        query.bindString(1, username);
        query.bindLong(2, limit);
        return RxRoom.createSingle(new SearchItemsQuery(query));
    }

    @Override
    public Single<List<SearchItem>> all(String username) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM loadSearch WHERE username = ?", 1);
        query.bindString(1, username);
        return RxRoom.createSingle(new SearchItemsQuery(query));
    }

    @Override
    public Single<List<SearchItem>> getDistinctQueries(String username, int limit) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT s.* FROM loadSearch AS s WHERE s.username = ? AND s.createdDate = (SELECT MAX(t.createdDate) FROM loadSearch AS t WHERE t.username = s.username AND t.`query` = s.`query`) GROUP BY s.`query` ORDER BY s.createdDate DESC LIMIT ?", 2);
        query.bindString(1, username);
        query.bindLong(2, limit);
        return RxRoom.createSingle(new SearchItemsQuery(query));
    }

    /** Maps the rows of a loadSearch query; the query is released with this object. */
    private final class SearchItemsQuery implements Callable<List<SearchItem>> {
        private final RoomSQLiteQuery query;

        SearchItemsQuery(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<SearchItem> call() {
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                final int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                final List<SearchItem> items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    items.add(new SearchItem(
                            cursor.getInt(idIndex),
                            cursor.getString(queryIndex),
                            cursor.getLong(createdDateIndex),
                            cursor.getString(usernameIndex)));
                }
                return items;
            } finally {
                cursor.close();
            }
        }

        @Override
        protected void finalize() {
            query.release();
        }
    }
}
