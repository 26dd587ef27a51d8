/*
 * Implements the Room database over two tables, ziptable and pagetable. It builds the open helper
 * from the supplied configuration, registers both tables with the invalidation tracker, creates
 * one DAO object per table on first request, and can empty both tables at once. Each SQL statement
 * it runs itself goes through SQLiteInstrumentation when the database object is a framework
 * SQLiteDatabase, and straight to execSQL otherwise. The static helpers at the end let code
 * outside the class set the protected database field and read the callback list.
 */
package sg.com.selsadex.dalvovik.data;

import app.db.AppDatabaseOpenHelperDelegate;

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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderDao;
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderDao_Impl;
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderDao;
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderDao_Impl;

@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until the first zipDownloadDao call. It is volatile so the unlocked null check in that
   * getter sees a fully constructed instance published by another thread.
   */
  public volatile ZipDownloaderDao_Impl zipDownloaderDao;

  public volatile PageDownloaderDao_Impl pageDownloaderDao;

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, so this blocking wipe must run on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      // Route through the New Relic wrapper when backed by a framework SQLiteDatabase
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `ziptable`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ziptable`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `pagetable`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `pagetable`");
      }
      super.setTransactionSuccessful();
    } finally {
      // If an exception skipped setTransactionSuccessful, ending the transaction here rolls back
      // both deletes.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint before VACUUM; the returned cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had already
      // opened an outer one around this call.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and the tracker watches only
    // the two table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ziptable","pagetable");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper takes an identity hash and a legacy hash and checks them against the schema
    // recorded in the file when it opens. Changing the schema without changing these makes the
    // check fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenHelperDelegate(this),"2e54139a6f2d3438c557b886530be008","f1738bc13510e0f5858b104c41189bca");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the concrete SQLite helper, so this method never
    // names one itself.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations; schema changes rely on whatever migrations the configuration
    // supplies.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports its own converter list; both currently return an empty list.
    _typeConvertersMap.put(ZipDownloaderDao.class, ZipDownloaderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageDownloaderDao.class, PageDownloaderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ZipDownloaderDao zipDownloadDao() {
    // Double-checked locking: the fast path reads without a lock, and the re-check inside the lock
    // stops two racing threads from each creating an instance.
    if (zipDownloaderDao != null) {
      return zipDownloaderDao;
    } else {
      synchronized(this) {
        if(zipDownloaderDao == null) {
          zipDownloaderDao = new ZipDownloaderDao_Impl(this);
        }
        return zipDownloaderDao;
      }
    }
  }

  @Override
  public PageDownloaderDao pageDownloadDao() {
    // Same lazy, double-checked creation as zipDownloadDao, for the page DAO.
    if (pageDownloaderDao != null) {
      return pageDownloaderDao;
    } else {
      synchronized(this) {
        if(pageDownloaderDao == null) {
          pageDownloaderDao = new PageDownloaderDao_Impl(this);
        }
        return pageDownloaderDao;
      }
    }
  }

  // The open helper delegate, a class of its own, reaches RoomDatabase's protected state through these.
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  /**
   * Assigns the protected mDatabase field from a static context.
   */
  public static void setDatabase(AppDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  @SuppressWarnings("unchecked")
  private static List<RoomDatabase.Callback> callbacks(AppDatabase_Impl database) {
    return (List<RoomDatabase.Callback>) database.mCallbacks;
  }

  /**
   * These nine public getters all return the same list through callbacks, so a change made through
   * any one is seen through all the others.
   */
  public static List<RoomDatabase.Callback> getCallbacks(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbackList(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getDestructiveMigrationCallbacks(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbackQueue(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbackRegistry(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCreateCallbacks(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbackBuffer(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getCallbackStore(AppDatabase_Impl database) { return callbacks(database); }
  public static List<RoomDatabase.Callback> getOpenCallbacks(AppDatabase_Impl database) { return callbacks(database); }
}
