/*
 * Supplies Room's open helper with the schema of two tables, ziptable and pagetable, which share
 * the same eight columns keyed by a text id. Room calls createAllTables then onCreate on a fresh
 * database, onValidateSchema to check an existing one, dropAllTables on destructive migration, and
 * onOpen once the database is usable. Each SQL statement goes through an instrumentation wrapper
 * when the handle is a platform SQLiteDatabase and through the handle itself otherwise. The
 * create, open and drop hooks forward to RoomDatabase.Callback lists read from the
 * AppDatabase_Impl it holds.
 */
package app.db;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sg.com.selsadex.dalvovik.data.AppDatabase_Impl;

/**
 * RoomOpenHelper delegate that creates and drops the tables, validates the schema and
 * notifies the database callbacks on create, open and destructive migration.
 */
@SuppressLint("RestrictedApi")
public final class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {

    /**
     * Database whose callback lists are read in the create, open and drop hooks, and whose
     * connection and invalidation tracker are set up in onOpen.
     */
    @NonNull
    public final AppDatabase_Impl appDatabase;

    /**
     * Called after a migration run.
     *
     * @param db The SQLite database.
     */
    @Override
    public final void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    /**
     * Called before migrations execute to perform preliminary work.
     *
     * @param db The SQLite database.
     */
    @Override
    public final void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    public AppDatabaseOpenHelperDelegate(@NonNull AppDatabase_Impl appDatabase) {
        // Schema version 1; a database stored with another version goes through Room's migration
        // or destructive path before use.
        super(1);
        this.appDatabase = appDatabase;
    }

    /**
     * Creates all tables and stores the schema identity hash.
     *
     * @param db The database.
     */
    @Override
    public final void createAllTables(@NonNull SupportSQLiteDatabase db) {
        String sql;
        // The handle is tested before every statement: a platform SQLiteDatabase goes through the
        // instrumentation wrapper, any other implementation runs execSQL directly, and both
        // branches send the same SQL.
        if ((Object) db instanceof SQLiteDatabase) {
            // IF NOT EXISTS makes this a no-op when ziptable already exists, so an existing table
            // with a different layout is kept and only onValidateSchema would catch the mismatch.
            sql = "CREATE TABLE IF NOT EXISTS `ziptable` (`id` TEXT NOT NULL, `publication` TEXT NOT NULL, `date` TEXT NOT NULL, `folderPath` TEXT NOT NULL, `filename` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `version` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))";
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else db.execSQL("CREATE TABLE IF NOT EXISTS `ziptable` (`id` TEXT NOT NULL, `publication` TEXT NOT NULL, `date` TEXT NOT NULL, `folderPath` TEXT NOT NULL, `filename` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `version` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        if ((Object) db instanceof SQLiteDatabase) {
            sql = "CREATE TABLE IF NOT EXISTS `pagetable` (`id` TEXT NOT NULL, `publication` TEXT NOT NULL, `date` TEXT NOT NULL, `folderPath` TEXT NOT NULL, `filename` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `version` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))";
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else db.execSQL("CREATE TABLE IF NOT EXISTS `pagetable` (`id` TEXT NOT NULL, `publication` TEXT NOT NULL, `date` TEXT NOT NULL, `folderPath` TEXT NOT NULL, `filename` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `version` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        if ((Object) db instanceof SQLiteDatabase) {
            // room_master_table holds the schema identity hash that Room reads back on later opens
            // to decide whether the stored schema matches this code.
            sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        if ((Object) db instanceof SQLiteDatabase) {
            // INSERT OR REPLACE on the fixed id overwrites any earlier row, so the table keeps a
            // single hash; this string has to change whenever the columns in createAllTables and
            // onValidateSchema change.
            sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e54139a6f2d3438c557b886530be008')";
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e54139a6f2d3438c557b886530be008')");
    }

    /**
     * Drops all tables and notifies the callbacks of the destructive migration.
     *
     * @param db The database.
     */
    @Override
    public final void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        String sql;
        if ((Object) db instanceof SQLiteDatabase) {
            // Only the two entity tables are dropped; room_master_table stays and is rewritten by
            // the next createAllTables.
            sql = "DROP TABLE IF EXISTS `ziptable`";
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else db.execSQL("DROP TABLE IF EXISTS `ziptable`");
        if ((Object) db instanceof SQLiteDatabase) {
            sql = "DROP TABLE IF EXISTS `pagetable`";
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else db.execSQL("DROP TABLE IF EXISTS `pagetable`");
        // Callbacks are notified only after both drops, and the loop is skipped entirely when
        // getCallbacks returns null.
        List<RoomDatabase.Callback> callbackList = AppDatabase_Impl.getCallbacks(appDatabase);
        if (callbackList != null) {
            int size = AppDatabase_Impl.getCallbackList(appDatabase).size();
            for (int i = 0; i < size; i++)
                AppDatabase_Impl.getDestructiveMigrationCallbacks(appDatabase).get(i).onDestructiveMigration(db);
        }
    }

    /**
     * Called when the database is created for the first time. This is called after all the
     * tables are created.
     *
     * @param db The database.
     */
    @Override
    public final void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Runs after createAllTables, so each create callback sees both tables and the stored
        // hash; a null list from getCallbackQueue means no callback is called.
        List<RoomDatabase.Callback> callbackQueue = AppDatabase_Impl.getCallbackQueue(appDatabase);
        if (callbackQueue != null) {
            int size = AppDatabase_Impl.getCallbackRegistry(appDatabase).size();
            for (int i = 0; i < size; i++)
                AppDatabase_Impl.getCreateCallbacks(appDatabase).get(i).onCreate(db);
        }
    }

    /**
     * Called when the database is opened.
     *
     * @param db The database.
     */
    @Override
    public final void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker initialised before any open
        // callback runs, so callbacks work against a database that is already attached and
        // tracked.
        AppDatabase_Impl.setDatabase(appDatabase, db);
        appDatabase.internalInitInvalidationTracker(db);
        List<RoomDatabase.Callback> callbackBuffer = AppDatabase_Impl.getCallbackBuffer(appDatabase);
        if (callbackBuffer != null) {
            int size = AppDatabase_Impl.getCallbackStore(appDatabase).size();
            for (int i = 0; i < size; i++)
                AppDatabase_Impl.getOpenCallbacks(appDatabase).get(i).onOpen(db);
        }
    }

    /**
     * Validates the ziptable and pagetable schemas against the database.
     *
     * @param db The database.
     */
    @NonNull
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Each Column gives name, declared type, not-null flag, primary-key position and default
        // value; only id has position 1, making it the single-column primary key, and no column
        // has a default.
        HashMap<String, Column> ziptableColumnsHashMap = new HashMap<>(8);
        ziptableColumnsHashMap.put("id", new Column("id", "TEXT", true, 1, null, 1));
        ziptableColumnsHashMap.put("publication", new Column("publication", "TEXT", true, 0, null, 1));
        ziptableColumnsHashMap.put("date", new Column("date", "TEXT", true, 0, null, 1));
        ziptableColumnsHashMap.put("folderPath", new Column("folderPath", "TEXT", true, 0, null, 1));
        ziptableColumnsHashMap.put("filename", new Column("filename", "TEXT", true, 0, null, 1));
        ziptableColumnsHashMap.put("createdDate", new Column("createdDate", "INTEGER", true, 0, null, 1));
        ziptableColumnsHashMap.put("version", new Column("version", "TEXT", true, 0, null, 1));
        ziptableColumnsHashMap.put("status", new Column("status", "INTEGER", true, 0, null, 1));
        // Empty foreign-key and index sets mean the stored table must have neither for the
        // comparison to pass.
        Set<ForeignKey> ziptableForeignKeysSet = new HashSet<>(0);
        Set<Index> ziptableIndicesSet = new HashSet<>(0);
        TableInfo ziptableTableInfo = new TableInfo("ziptable", ziptableColumnsHashMap, ziptableForeignKeysSet, ziptableIndicesSet);
        // TableInfo.read loads the actual layout from the database, and equals compares it with
        // the expected one built above.
        TableInfo ziptableExistingTableInfo = TableInfo.read(db, "ziptable");
        if (!ziptableTableInfo.equals(ziptableExistingTableInfo)) {
            // A ziptable mismatch returns at once with the expected and found layouts in the
            // message, so pagetable is not checked.
            return new RoomOpenHelper.ValidationResult(false,
                    "ziptable(sg.com.selsadex.dalvovik.models.ZipDownload).\n Expected:\n" + ziptableTableInfo + "\n Found:\n" + ziptableExistingTableInfo);
        } else {
            HashMap<String, Column> pagetableColumnsHashMap = new HashMap<>(8);
            pagetableColumnsHashMap.put("id", new Column("id", "TEXT", true, 1, null, 1));
            pagetableColumnsHashMap.put("publication", new Column("publication", "TEXT", true, 0, null, 1));
            pagetableColumnsHashMap.put("date", new Column("date", "TEXT", true, 0, null, 1));
            pagetableColumnsHashMap.put("folderPath", new Column("folderPath", "TEXT", true, 0, null, 1));
            pagetableColumnsHashMap.put("filename", new Column("filename", "TEXT", true, 0, null, 1));
            pagetableColumnsHashMap.put("createdDate", new Column("createdDate", "INTEGER", true, 0, null, 1));
            pagetableColumnsHashMap.put("version", new Column("version", "TEXT", true, 0, null, 1));
            pagetableColumnsHashMap.put("status", new Column("status", "INTEGER", true, 0, null, 1));
            Set<ForeignKey> pagetableForeignKeysSet = new HashSet<>(0);
            Set<Index> pagetableIndicesSet = new HashSet<>(0);
            TableInfo pagetableTableInfo = new TableInfo("pagetable", pagetableColumnsHashMap, pagetableForeignKeysSet, pagetableIndicesSet);
            TableInfo pagetableExistingTableInfo = TableInfo.read(db, "pagetable");
            if (!pagetableTableInfo.equals(pagetableExistingTableInfo)) {
                return new RoomOpenHelper.ValidationResult(false,
                        "pagetable(sg.com.selsadex.dalvovik.models.PageDownload).\n Expected:\n" + pagetableTableInfo + "\n Found:\n" + pagetableExistingTableInfo);
            } else {
                // Reached only when both tables match; a valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }
}
