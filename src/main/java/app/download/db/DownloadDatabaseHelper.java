/*
 * Creates, drops, validates and runs lifecycle callbacks for a version-1 Room schema with a single
 * download table, on behalf of AppDatabase_Impl. Room's open helper calls createAllTables and then
 * onCreate for a new file, and dropAllTables on destructive migration. It calls onPreMigrate and
 * onValidateSchema around migrations, and onOpen on every open. Each statement goes through
 * SQLiteInstrumentation when the handle is a platform SQLiteDatabase, and otherwise straight to
 * execSQL.
 */
package app.download.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

import sg.com.selsadex.download.data.repo.AppDatabase_Impl;

public final class DownloadDatabaseHelper
extends RoomOpenHelper.Delegate {
    /**
     * The owning database. Its callback lists are read through static accessors, and onOpen stores
     * the opened handle into it.
     */
    public final AppDatabase_Impl database;

    public DownloadDatabaseHelper(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 1, which the open helper compares with the stored version to decide
        // whether migration runs.
        super(1);
        this.database = appDatabase_Impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Checked once and reused for all three statements.
        boolean bl = (Object) supportSQLiteDatabase instanceof SQLiteDatabase;
        // Column names, types, NOT NULL flags and the primary key must match onValidateSchema
        // exactly, or validation fails on the next open.
        String string = "CREATE TABLE IF NOT EXISTS `download` (`request` TEXT NOT NULL, `id` TEXT NOT NULL, `totalFileSize` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `tempFileName` TEXT NOT NULL, `state` INTEGER NOT NULL, `namespace` TEXT NOT NULL, PRIMARY KEY(`id`))";
        if (!bl) {
            supportSQLiteDatabase.execSQL(string);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, string);
        }
        string = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
        if (!bl) {
            supportSQLiteDatabase.execSQL(string);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, string);
        }
        // Writes the schema identity hash into the fixed row id 42. Room reads it back on open to
        // detect a schema change without a version bump.
        string = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '383d4eb5255cd1eb119d1a424037f555')";
        if (!bl) {
            supportSQLiteDatabase.execSQL(string);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, string);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        String string = "DROP TABLE IF EXISTS `download`";
        if (!((Object) supportSQLiteDatabase instanceof SQLiteDatabase)) {
            supportSQLiteDatabase.execSQL(string);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, string);
        }
        // Drop callbacks run only when the list is non-null. Size is read once before the loop, so
        // callbacks run in list order up to that count.
        if (AppDatabase_Impl.getCallbacksForDropCheck(this.database) != null) {
            int size = AppDatabase_Impl.getCallbacksForDropCount(this.database).size();
            int n = 0;
            while (n < size) {
                AppDatabase_Impl.getCallbacksForDrop(this.database).get(n).onDestructiveMigration(supportSQLiteDatabase);
                ++n;
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Create callbacks run after createAllTables has built the tables, in list order, and are
        // skipped when the list is null.
        if (AppDatabase_Impl.getCallbacksForCreateCheck(this.database) != null) {
            int n = AppDatabase_Impl.getCallbacksForCreateCount(this.database).size();
            int n2 = 0;
            while (n2 < n) {
                AppDatabase_Impl.getCallbacksForCreate(this.database).get(n2).onCreate(supportSQLiteDatabase);
                ++n2;
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The handle is stored and the invalidation tracker initialised before any open callback
        // runs, so callbacks receive a database that is already set up.
        AppDatabase_Impl.setDatabase(this.database, supportSQLiteDatabase);
        this.database.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (AppDatabase_Impl.getCallbacksForOpenCheck(this.database) != null) {
            int n = AppDatabase_Impl.getCallbacksForOpenCount(this.database).size();
            int n2 = 0;
            while (n2 < n) {
                AppDatabase_Impl.getCallbacksForOpen(this.database).get(n2).onOpen(supportSQLiteDatabase);
                ++n2;
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Drops full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(8);
        hashMap.put("request", new TableInfo.Column("request", "TEXT", true, 0, null, 1));
        // Column arguments are name, type, notNull, primary-key position, default and origin. Only
        // id has position 1, matching PRIMARY KEY(`id`). Every column is NOT NULL with no default.
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap.put("totalFileSize", new TableInfo.Column("totalFileSize", "INTEGER", true, 0, null, 1));
        hashMap.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", true, 0, null, 1));
        hashMap.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        hashMap.put("tempFileName", new TableInfo.Column("tempFileName", "TEXT", true, 0, null, 1));
        hashMap.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        hashMap.put("namespace", new TableInfo.Column("namespace", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected for this table.
        HashSet foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
        TableInfo expected = new TableInfo("download", hashMap, foreignKeys, indices);
        TableInfo tableInfo = TableInfo.read(supportSQLiteDatabase, "download");
        // Any mismatch with the table read from the file returns an invalid result. Its message
        // prints the expected and found descriptions for diagnosis.
        if (!expected.equals(tableInfo)) {
            return new RoomOpenHelper.ValidationResult(false, "download(sg.com.selsadex.download.models.Download).\n Expected:\n" + expected + "\n Found:\n" + tableInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
