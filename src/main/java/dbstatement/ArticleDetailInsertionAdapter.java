/*
 * Builds Room's insert SQL for a Download, choosing the table from kind. It then binds the
 * entity's eight fields to the placeholders in column order. Room prepares the query from
 * createQuery and calls bind once per entity.
 */
package dbstatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sg.com.selsadex.dalvovik.models.Download;

/**
 * Inserts a download row, replacing a row with the same id: kind 2 into pagetable, kind 3 into
 * ziptable. The two tables share one column layout.
 */
public final class ArticleDetailInsertionAdapter extends EntityInsertionAdapter<Object> {

    public final Object dao;
    /**
     * Only 2 and 3 are accepted; createQuery throws IllegalArgumentException for any other value.
     */
    public final int kind;

    public ArticleDetailInsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        String table;
        switch (kind) {
            case 2:
                table = "pagetable";
                break;
            case 3:
                table = "ziptable";
                break;
            default:
                throw new IllegalArgumentException("No insertion of kind " + kind);
        }
        // OR REPLACE makes a row with an existing id overwrite the old row instead of failing on
        // the conflict.
        return "INSERT OR REPLACE INTO `" + table + "` (`id`,`publication`,`date`,`folderPath`,`filename`,`createdDate`,`version`,`status`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be a Download; any other type throws ClassCastException here.
        Download download = (Download) entity;
        // Indexes are 1-based and follow the column list in createQuery, so reordering one
        // requires reordering the other.
        statement.bindString(1, download.getDownloadId());
        statement.bindString(2, download.getPublication());
        statement.bindString(3, download.getDate());
        statement.bindString(4, download.getFolderPath());
        statement.bindString(5, download.getFilename());
        statement.bindLong(6, download.getCreatedDate());
        statement.bindString(7, download.getVersion());
        // Status is stored as its numeric value.
        statement.bindLong(8, download.getStatus().value());
    }
}
