/*
 * Writes and reads ArticleDetails rows through hand-bound SQL. The constructor builds one
 * insertion adapter that binds six entity fields in column order, and insertArticle runs it inside
 * a transaction. fetchArticles maps every row back through the same date converter. Both methods
 * run synchronously on the calling thread against the RoomDatabase passed in, which
 * BTAppDatabase_Impl supplies when the DAO is first requested.
 */
package sg.com.selsadex.appbt.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the article_details table, in the form Room's processor gives {@link ArticleDetailDao};
 * updatedTime is stored through {@link DateTypeConverter}.
 */
public final class ArticleDetailDao_Impl implements ArticleDetailDao {
    private final RoomDatabase database;

    /**
     * One converter instance serves both directions, so the timestamp that bind writes is turned
     * back into a date by fromTimestamp.
     */
    private final DateTypeConverter dateTypeConverter = new DateTypeConverter();

    private final EntityInsertionAdapter<ArticleDetails> insertionAdapter;

    public ArticleDetailDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ArticleDetails>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes id the upsert key: inserting id 7 twice leaves a single row
                // that holds the second article's values.
                return "INSERT OR REPLACE INTO `article_details` (`id`,`documented_id`,`article_feed`,`article_url`,`updated_time`,`section`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ArticleDetails entity) {
                // Placeholders are 1-based and follow the column list in createQuery. Reordering
                // only one of the two would store values in the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getDocumentedId());
                statement.bindString(3, entity.getArticleFeed());
                statement.bindString(4, entity.getArticleUrl());
                statement.bindLong(5, dateTypeConverter.dateToTimestamp(entity.getUpdatedTime()));
                statement.bindString(6, entity.getSection());
            }
        };
    }

    /**
     * The list is empty because this class creates its converter itself, so nothing has to be
     * supplied to the database builder. BTAppDatabase_Impl collects this list for each DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<ArticleDetails> fetchArticles() {
        // The query takes no arguments. acquire takes a query object from Room's pool, and the
        // finally block hands it back.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from article_details", 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter. A missing column throws.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int documentedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "documented_id");
            final int articleFeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "article_feed");
            final int articleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "article_url");
            final int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_time");
            final int sectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section");
            // getCount sizes the list up front, and an empty table gives an empty list rather than
            // null.
            final List<ArticleDetails> articles = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                articles.add(new ArticleDetails(
                        cursor.getInt(idIndex),
                        cursor.getString(documentedIdIndex),
                        cursor.getString(articleFeedIndex),
                        cursor.getString(articleUrlIndex),
                        dateTypeConverter.fromTimestamp(cursor.getLong(updatedTimeIndex)),
                        cursor.getString(sectionIndex)));
            }
            return articles;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertArticle(ArticleDetails article) {
        // The transaction makes the write all-or-nothing. If insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(article);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
