/*
 * Supplies Room with the schema lifecycle of a one-table database at schema version 1. It creates
 * and drops the paperboyIssues table, records the schema hash in room_master_table, and checks the
 * table on disk against the expected columns. Create, open and destructive-migration events are
 * passed on to the callback lists held by the EPaperDatabase_Impl it was built with. Room's open
 * helper decides which of these methods runs and when. Every SQL statement goes through the
 * instrumentation wrapper when the handle is a plain SQLiteDatabase, and through the support API
 * otherwise.
 */
package b6;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

import sg.com.selsadex.platform.android.epaper.database.EPaperDatabase_Impl;

public final class EPaperOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Owning database: each lifecycle event reads its callback lists, and onOpen hands it the
     * opened handle.
     */
    public final EPaperDatabase_Impl database;

    public EPaperOpenHelperDelegate(EPaperDatabase_Impl ePaperDatabase_Impl) {
        // Reports schema version 1 to Room, which compares it with the version stored in the file
        // to decide whether migrations run.
        super(1);
        this.database = ePaperDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // New Relic instruments plain SQLiteDatabase instances; everything else goes through the support API
        if (!((Object) supportSQLiteDatabase instanceof SQLiteDatabase)) {
            // IF NOT EXISTS lets this run against a file that already holds the table without
            // failing. The column list must stay in step with onValidateSchema, or validation
            // reports a mismatch.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `paperboyIssues` (`id` INTEGER NOT NULL, `coverImageUri` TEXT NOT NULL, `coverImagePath` TEXT NOT NULL, `publishedDate` INTEGER NOT NULL, `pub` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `paperboyIssues` (`id` INTEGER NOT NULL, `coverImageUri` TEXT NOT NULL, `coverImagePath` TEXT NOT NULL, `publishedDate` INTEGER NOT NULL, `pub` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }
        if (!((Object) supportSQLiteDatabase instanceof SQLiteDatabase)) {
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) supportSQLiteDatabase instanceof SQLiteDatabase)) {
            // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running this again
            // overwrites the stored hash instead of adding a second row. Room reads this value on
            // open to detect a schema that differs from the one it expects.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76c8266168384773008f572e88f02680')");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76c8266168384773008f572e88f02680')");
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (!((Object) supportSQLiteDatabase instanceof SQLiteDatabase)) {
            // Only the data table is dropped here; room_master_table is kept.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `paperboyIssues`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) supportSQLiteDatabase, "DROP TABLE IF EXISTS `paperboyIssues`");
        }
        // Destructive-migration callbacks run after the drop, in list order. The list size is read
        // once before the loop, and notification is skipped when the check returns null.
        if (EPaperDatabase_Impl.callbacksForDropCheck(this.database) != null) {
            int size = EPaperDatabase_Impl.callbacksForDropSize(this.database).size();
            for (int i = 0; i < size; i++) {
                EPaperDatabase_Impl.callbacksForDropLoop(this.database).get(i).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Creation callbacks run in list order once the create event arrives, under the same null
        // check and single size read as the other callback loops.
        if (EPaperDatabase_Impl.callbacksForCreateCheck(this.database) != null) {
            int size = EPaperDatabase_Impl.callbacksForCreateSize(this.database).size();
            for (int i = 0; i < size; i++) {
                EPaperDatabase_Impl.callbacksForCreateLoop(this.database).get(i).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The handle is stored and the invalidation tracker is set up before any open callback
        // runs, so callbacks see both already in place.
        EPaperDatabase_Impl.setDatabase(this.database, supportSQLiteDatabase);
        this.database.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (EPaperDatabase_Impl.callbacksForOpenCheck(this.database) != null) {
            int size = EPaperDatabase_Impl.callbacksForOpenSize(this.database).size();
            for (int i = 0; i < size; i++) {
                EPaperDatabase_Impl.callbacksForOpenLoop(this.database).get(i).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Clears any FTS sync triggers left in the file before migrations change its tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        final HashMap hashMap = new HashMap(5);
        // Column arguments are the name, the SQL type, the not-null flag, the primary-key position
        // (1 for id, 0 for every other column) and the default value (none). All five columns are
        // NOT NULL, matching the CREATE statement.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("coverImageUri", new TableInfo.Column("coverImageUri", "TEXT", true, 0, null, 1));
        hashMap.put("coverImagePath", new TableInfo.Column("coverImagePath", "TEXT", true, 0, null, 1));
        hashMap.put("publishedDate", new TableInfo.Column("publishedDate", "INTEGER", true, 0, null, 1));
        hashMap.put("pub", new TableInfo.Column("pub", "TEXT", true, 0, null, 1));
        // No foreign keys and no indices are expected, so an index added to the live table makes
        // the comparison fail.
        HashSet foreignKeys = new HashSet<>(0);
        final HashSet hashSet = new HashSet(0);
        final TableInfo tableInfo = new TableInfo("paperboyIssues", hashMap, foreignKeys, hashSet);
        // Reads the live table's columns, foreign keys and indices from the open file.
        final TableInfo read = TableInfo.read(supportSQLiteDatabase, "paperboyIssues");
        // Any difference, such as pub created as nullable or an extra column, makes equals false.
        // The invalid result then carries both descriptions for Room to report.
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "paperboyIssues(sg.com.selsadex.platform.android.epaper.database.PaperBoyIssueEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}
