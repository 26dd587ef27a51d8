/*
 * Room asks createQuery for the SQL when it prepares the statement, then calls bind once for each
 * entity inserted. The five placeholders are filled in column order, and the published date passes
 * through the DAO's converter first.
 */
package roomadapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sg.com.selsadex.platform.android.epaper.database.PaperBoyIssueDao_Impl;
import sg.com.selsadex.platform.android.epaper.database.PaperBoyIssueEntity;

/**
 * Inserts an e-paper issue row (kind 4), replacing a row with the same id.
 */
public final class ArticleDetailInsertionAdapter extends EntityInsertionAdapter<Object> {

    /**
     * This is held as Object but cast to PaperBoyIssueDao_Impl in bind, so any other DAO here
     * fails with a ClassCastException on the first insert.
     */
    public final Object dao;
    public final int kind;

    public ArticleDetailInsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // A kind other than 4 does not fail at construction, only when the statement is first
        // prepared.
        if (kind != 4) {
            throw new IllegalArgumentException("No insertion of kind " + kind);
        }
        return "INSERT OR REPLACE INTO `paperboyIssues` (`id`,`coverImageUri`,`coverImagePath`,`publishedDate`,`pub`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        PaperBoyIssueEntity issue = (PaperBoyIssueEntity) entity;
        statement.bindLong(1, issue.getId());
        statement.bindString(2, issue.getCoverImageUri());
        statement.bindString(3, issue.getCoverImagePath());
        // The converter may return null, for example when there is no date, and the column then
        // gets SQL NULL instead of a number.
        Long publishedDate = ((PaperBoyIssueDao_Impl) dao).dateConverter.dateToTimestamp(issue.getPublishedDate());
        if (publishedDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, publishedDate);
        }
        statement.bindString(5, issue.getPub());
    }
}
