/*
 * Stores and reads BookmarkItem rows keyed by articleId. The two writes run synchronously, each in
 * its own transaction: the insert goes through an adapter built in the constructor, the delete
 * through one reusable compiled statement. Reads come back as Rx Singles that run their query on
 * subscription, or as a coroutine Flow. The list reads share their row mapping in BookmarksQuery,
 * and each pooled query is released when its callable is finalized.
 */
package sg.com.selsadex.appbt.data.db.repo.bookmarks;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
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

import kotlinx.coroutines.flow.Flow;

import sg.com.selsadex.appbt.model.BookmarkItem;

/**
 * Room DAO for the bookmarks table, in the form Room's processor gives {@link BookmarkDao}: writes run in
 * their own transaction, reads are returned as Rx or Flow sources.
 */
public final class BookmarkDao_Impl implements BookmarkDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<BookmarkItem> insertionAdapter;

    private final SharedSQLiteStatement removeStatement;

    public BookmarkDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BookmarkItem>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE is keyed on articleId, so bookmarking the same article again replaces
                // its row, updating cardItem and createdDate, and the table never holds
                // duplicates.
                return "INSERT OR REPLACE INTO `bookmarks` (`articleId`,`cardItem`,`createdDate`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BookmarkItem entity) {
                // Placeholders are 1-based and must follow the column order in createQuery.
                statement.bindString(1, entity.getArticleId());
                statement.bindString(2, entity.getCardItem());
                statement.bindLong(3, entity.getCreatedDate());
            }
        };
        // The delete is compiled once and the same statement is lent to each call. Every acquire
        // must be paired with a release, as removeBookMark does in its finally block.
        this.removeStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // An id with no matching row deletes nothing and raises no error.
                return "DELETE FROM bookmarks where articleId = ? ";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void addBookMark(BookmarkItem bookMarkItem) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back, so no partial write remains.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(bookMarkItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void removeBookMark(String articleId) {
        database.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens and handed back after it ends,
        // whether or not the delete succeeds.
        final SupportSQLiteStatement statement = removeStatement.acquire();
        statement.bindString(1, articleId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            removeStatement.release(statement);
        }
    }

    @Override
    public Single<List<BookmarkItem>> getBookmark(String articleId) {
        // The id is bound now, when the Single is built, not at subscription. An id with no
        // bookmark yields an empty list rather than an error.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks where articleId = ?", 1);
        query.bindString(1, articleId);
        return RxRoom.createSingle(new BookmarksQuery(query));
    }

    @Override
    public Single<Integer> getBookmarksCount() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM bookmarks", 0);
        // count(*) always yields one row, giving 0 for an empty table, so the empty-result branch
        // below does not fire for an empty bookmarks table.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                    return cursor.getInt(0);
                } finally {
                    cursor.close();
                }
            }

            // Each subscription can run the pooled query again, so it is released only when this
            // callable is garbage-collected, not after the first call.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flow<List<BookmarkItem>> getBookmarks() {
        // Newest first: the row with the largest createdDate comes first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks ORDER BY createdDate DESC", 0);
        // The flow runs the query again on every change of the bookmarks table.
        return CoroutinesRoom.createFlow(database, false, new String[]{"bookmarks"}, new BookmarksQuery(query));
    }

    @Override
    public Single<List<BookmarkItem>> loadAllBookMarks() {
        // Same query and mapping as getBookmarks, but read once per subscription instead of being
        // re-run on every change.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks ORDER BY createdDate DESC", 0);
        return RxRoom.createSingle(new BookmarksQuery(query));
    }

    /** Maps the rows of a bookmarks query; the query is released with this object. */
    private final class BookmarksQuery implements Callable<List<BookmarkItem>> {
        private final RoomSQLiteQuery query;

        BookmarksQuery(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public List<BookmarkItem> call() {
            // Indexes are looked up by column name, so the column order of SELECT * does not
            // matter. A missing column throws.
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                final int articleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "articleId");
                final int cardItemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardItem");
                final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                // The list is sized from getCount, and no matching rows give an empty list.
                final List<BookmarkItem> items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    items.add(new BookmarkItem(
                            cursor.getString(articleIdIndex),
                            cursor.getString(cardItemIndex),
                            cursor.getLong(createdDateIndex)));
                }
                return items;
            } finally {
                // The cursor is closed on every call, while the query stays open for later calls
                // until finalize.
                cursor.close();
            }
        }

        @Override
        protected void finalize() {
            query.release();
        }
    }
}
