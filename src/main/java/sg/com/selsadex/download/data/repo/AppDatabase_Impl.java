/*
 * Room database implementation for the download module, with a single download table.
 * createOpenHelper wires Room's open helper to DownloadDatabaseHelper for schema work, and
 * createInvalidationTracker watches that table for observers. downloadDao lazily creates the one
 * DAO, and clearAllTables empties the table and compacts the file. The static methods at the end
 * expose RoomDatabase's protected database field and callback list to code outside the subclass.
 */
package sg.com.selsadex.download.data.repo;

import app.download.db.DownloadDatabaseHelper;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sg.com.selsadex.download.data.repo.download.DownloadDao;
import sg.com.selsadex.download.data.repo.download.DownloadDao_Impl;

/**
 * The download module's Room database (one table, download), in the form Room's processor gives
 * {@link AppDatabase}; its schema is kept by {@link DownloadDatabaseHelper}. The DAO is created on first request.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unsynchronised first check in downloadDao sees a DAO fully built by
   * another thread.
   */
  private volatile DownloadDao _downloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings are the identity hash and the legacy hash that RoomOpenHelper compares with
    // the hash stored in the file when it opens. A mismatch makes Room throw, so the schema and
    // this hash must change together. DownloadDatabaseHelper receives this database so it can
    // create and validate the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new DownloadDatabaseHelper(this), "383d4eb5255cd1eb119d1a424037f555", "383d4eb5255cd1eb119d1a424037f555");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the file named there. A null name gives an
    // in-memory database.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty. download is the only table
    // whose changes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file.
      // VACUUM, which SQLite refuses inside a transaction, then shrinks the file, and the check
      // skips it while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so both this list and the required spec set are empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class. Room checks that each listed converter was supplied, and
    // DownloadDao_Impl lists none because it creates its converters itself.
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DownloadDao downloadDao() {
    // Double-checked locking: the fast path returns without locking once the DAO exists, and the
    // check inside the lock stops two threads from each creating one.
    if (_downloadDao != null) {
      return _downloadDao;
    }
    synchronized (this) {
      if (_downloadDao == null) {
        _downloadDao = new DownloadDao_Impl(this);
      }
      return _downloadDao;
    }
  }

  // DownloadDatabaseHelper, a class of its own, reaches RoomDatabase's protected state through these.
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  public static void setDatabase(AppDatabase_Impl database, SupportSQLiteDatabase db) {
    // Writes RoomDatabase's protected database field from outside the subclass. Room reads that
    // field as the open database.
    database.mDatabase = db;
  }

  @SuppressWarnings("unchecked")
  private static List<RoomDatabase.Callback> callbacks(AppDatabase_Impl database) {
    return (List<RoomDatabase.Callback>) database.mCallbacks;
  }

  /**
   * All nine accessors return the same callback list and differ only in name.
   */
  public static List<RoomDatabase.Callback> getCallbacksForCreateCheck(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForCreateCount(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForCreate(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForOpenCheck(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForOpenCount(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForOpen(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForDropCheck(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForDropCount(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbacksForDrop(AppDatabase_Impl database) { return callbacks(database); }
}
