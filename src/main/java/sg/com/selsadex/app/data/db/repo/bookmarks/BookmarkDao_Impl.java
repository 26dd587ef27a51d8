/*
 * Reads and writes the bookmarks table for Room, turning calls into SQL on the database passed in.
 * Inserts go through a shared insertion adapter. A single delete reuses a shared statement, while
 * a bulk delete compiles a fresh statement sized to its list. Each write runs at once on the
 * caller's thread inside its own transaction. Reads are returned as an RxJava Single or a Kotlin
 * Flow, so the query is prepared now but only runs when the result is subscribed to or collected;
 * the last argument to QueryResultCallable differs for each read.
 */
package sg.com.selsadex.app.data.db.repo.bookmarks;

import dbstatement.SharedDeleteStatement;

import callbacks3.EntityInsertionAdapter2;
import callbacks3.QueryResultCallable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import sg.com.selsadex.platformdata.models.bookmark.BookmarkItem;

public final class BookmarkDao_Impl implements BookmarkDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter2 insertionAdapter;

    public final SharedDeleteStatement deleteStatement;

    public BookmarkDao_Impl(RoomDatabase __db) {
        this.database = __db;
        // The number selects which of the shared adapters and statements is meant.
        this.insertionAdapter = new EntityInsertionAdapter2(__db, 0);
        this.deleteStatement = new SharedDeleteStatement(__db, 3);
    }

    /**
     * Returns an empty list, so no type converters have to be supplied for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void addBookMark(BookmarkItem item) {
        // Fails fast if the thread is inside a suspending coroutine transaction, because this
        // write blocks the calling thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            // Only a transaction marked successful is committed; if insert throws, this line is
            // skipped and endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void removeBookMark(String uuid) {
        database.assertNotSuspendingTransaction();
        // The uuid is bound at index 1, the statement's only parameter.
        final SupportSQLiteStatement statement = deleteStatement.acquire();
        int argIndex = 1;
        if (uuid == null) {
            statement.bindNull(argIndex);
        } else {
            statement.bindString(argIndex, uuid);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement is handed back in the finally block, so it is returned even
            // when the delete throws.
            deleteStatement.release(statement);
        }
    }

    @Override
    public void deleteBookmarks(List<String> uuidLst) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM bookmarks where articleId in (");
        // For three ids the query becomes "DELETE FROM bookmarks where articleId in (?,?,?)", and
        // the loop below binds them at indices 1, 2 and 3 in list order.
        StringUtil.appendPlaceholders(builder, uuidLst.size());
        builder.append(")");
        final String query = builder.toString();
        // The statement is compiled on every call rather than shared, because the number of
        // placeholders depends on the list size.
        final SupportSQLiteStatement statement = database.compileStatement(query);
        int stmtIndex = 1;
        for (String item : uuidLst) {
            if (item == null) {
                statement.bindNull(stmtIndex);
            } else {
                statement.bindString(stmtIndex, item);
            }
            stmtIndex++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<List<BookmarkItem>> loadAllBookMarks() {
        // Columns are named explicitly, and rows come back newest first by createdDate.
        final String sql = "SELECT `bookmarks`.`articleId` AS `articleId`, `bookmarks`.`cardItem` AS `cardItem`, `bookmarks`.`createdDate` AS `createdDate` FROM bookmarks ORDER BY createdDate DESC";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 0);
        // RxRoom runs the callable only on subscribe; the statement is acquired from Room's pool
        // here, before that happens.
        return RxRoom.createSingle(new QueryResultCallable(this, stmt, 0));
    }

    @Override
    public Flow<List<BookmarkItem>> getBookmarks() {
        final String sql = "SELECT `bookmarks`.`articleId` AS `articleId`, `bookmarks`.`cardItem` AS `cardItem`, `bookmarks`.`createdDate` AS `createdDate` FROM bookmarks ORDER BY createdDate DESC";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 0);
        // The Flow re-runs the query whenever Room reports a change to the bookmarks table; false
        // means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"bookmarks"}, new QueryResultCallable(this, stmt, 1));
    }

    @Override
    public Single<Integer> getBookmarksCount() {
        final String sql = "SELECT count(*) FROM bookmarks";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 0);
        // The count comes back as a Single, so the query runs only on subscribe.
        return RxRoom.createSingle(new QueryResultCallable(this, stmt, 2));
    }

    @Override
    public Single<List<BookmarkItem>> getBookmark(String uuid) {
        final String sql = "SELECT * FROM bookmarks where articleId = ?";
        final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, 1);
        int argIndex = 1;
        // A null uuid is bound as SQL NULL, and "articleId = NULL" is never true, so no row
        // matches.
        if (uuid == null) {
            stmt.bindNull(argIndex);
        } else {
            stmt.bindString(argIndex, uuid);
        }
        return RxRoom.createSingle(new QueryResultCallable(this, stmt, 3));
    }
}
