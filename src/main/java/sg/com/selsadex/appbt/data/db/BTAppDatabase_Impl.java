/*
 * Opens and manages the SQLite file behind BTAppDatabase. createOpenHelper gives Room a delegate
 * that creates or drops the three tables at version 3 and forwards create, open and
 * destructive-migration events to the registered callbacks. createInvalidationTracker names the
 * same three tables, so observing queries learn of writes to them. Each DAO getter builds its
 * implementation once, with this database, and caches it in a volatile field. clearAllTables
 * empties the tables without dropping them.
 */
package sg.com.selsadex.appbt.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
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

import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao;
import sg.com.selsadex.appbt.data.db.repo.bookmarks.BookmarkDao_Impl;
import sg.com.selsadex.appbt.data.db.repo.search.SearchDao;
import sg.com.selsadex.appbt.data.db.repo.search.SearchDao_Impl;

/**
 * The appbt family's Room database (article_details, loadSearch, bookmarks at version 3, each table as its
 * entity's columns give it), in the form Room's processor gives {@link BTAppDatabase}. The DAOs are created
 * on first request.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BTAppDatabase_Impl extends BTAppDatabase {
  // The MD5 of the three CREATE TABLE statements below; Room compares it with the one stored in room_master_table.
  private static final String IDENTITY_HASH = "2b39f92b7e8bfa5bc950fdf88865ec82";

  // Volatile, so that a DAO built under the lock is seen fully built by threads that take the
  // unlocked fast path in its getter.
  private volatile ArticleDetailDao _articleDetailDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile SearchDao _searchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version given to the open helper. The same hash is passed as both the
    // identity hash and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves a table that already exists untouched, whatever columns it has.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_details` (`id` INTEGER NOT NULL, `documented_id` TEXT NOT NULL, `article_feed` TEXT NOT NULL, `article_url` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, `section` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted search row. NOCASE makes
        // 'Foo' and 'foo' compare equal in conditions on query.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loadSearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL COLLATE NOCASE, `createdDate` INTEGER NOT NULL, `username` TEXT NOT NULL)");
        // Keyed by articleId, so each article has at most one bookmark. BookmarkDao_Impl's INSERT
        // OR REPLACE relies on this key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`articleId` TEXT NOT NULL, `cardItem` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`articleId`))");
        // The master table and its hash row are written after the entity tables, in the same
        // creation pass.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Room calls this when it falls back to rebuilding the schema. The callbacks hear of it
        // only after all three tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `article_details`");
        db.execSQL("DROP TABLE IF EXISTS `loadSearch`");
        db.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        // mCallbacks holds the builder's callbacks and may be null when none were added, hence the
        // check.
        List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : callbacks) callback.onDestructiveMigration(db);
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // This hook only forwards to the builder's callbacks; the tables themselves are made in
        // createAllTables.
        List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : callbacks) callback.onCreate(db);
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The handle and the invalidation tracker are set before the open callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        List<RoomDatabase.Callback> callbacks = (List<RoomDatabase.Callback>) mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : callbacks) callback.onOpen(db);
        }
      }

      // No extra work is done before or after a migration.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's configuration, and that configuration's helper
    // factory decides how the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches the
    // three named tables, which is how BookmarkDao_Impl's getBookmarks flow hears of writes to
    // bookmarks.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "article_details", "loadSearch", "bookmarks");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below can
    // take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `article_details`");
      _db.execSQL("DELETE FROM `loadSearch`");
      _db.execSQL("DELETE FROM `bookmarks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, even on failure. A full checkpoint copies the
      // write-ahead log into the main file. VACUUM, which SQLite refuses inside a transaction,
      // then shrinks the file, and it is skipped while an outer transaction is still open.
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
    // No auto-migrations are declared, so getRequiredAutoMigrationSpecs has nothing to require.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every DAO here reports an empty list, so the builder need supply no converter instances.
    _typeConvertersMap.put(ArticleDetailDao.class, ArticleDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchDao.class, SearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ArticleDetailDao articleDetailDao() {
    // Double-checked creation: the unlocked read is the fast path once the DAO exists, and the
    // second check under the lock keeps two threads from each building one.
    if (_articleDetailDao != null) return _articleDetailDao;
    synchronized (this) {
      if (_articleDetailDao == null) _articleDetailDao = new ArticleDetailDao_Impl(this);
      return _articleDetailDao;
    }
  }

  @Override
  public BookmarkDao bookMarksDao() {
    // Same once-only creation as articleDetailDao.
    if (_bookmarkDao != null) return _bookmarkDao;
    synchronized (this) {
      if (_bookmarkDao == null) _bookmarkDao = new BookmarkDao_Impl(this);
      return _bookmarkDao;
    }
  }

  @Override
  public SearchDao searchDao() {
    // Same once-only creation as articleDetailDao.
    if (_searchDao != null) return _searchDao;
    synchronized (this) {
      if (_searchDao == null) _searchDao = new SearchDao_Impl(this);
      return _searchDao;
    }
  }
}
