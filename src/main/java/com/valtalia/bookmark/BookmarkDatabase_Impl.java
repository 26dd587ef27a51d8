/*
 * Room database for the single BookmarkData table. It builds the SQLite open helper around a
 * BookmarkDatabaseDelegate and sets up an invalidation tracker that watches only that table. It
 * also empties the table on request and creates the DAO on first use. The static accessors expose
 * the protected RoomDatabase fields mCallbacks and mDatabase to the delegate. Each callback
 * accessor returns the same mCallbacks reference unchanged, so the delegate's null check, size and
 * item reads all see one live list.
 */
package com.valtalia.bookmark;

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

import com.valtalia.bookmark.dao.BookmarkDao;
import com.valtalia.bookmark.dao.BookmarkDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Bookmark Database
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDatabase_Impl extends BookmarkDatabase {
  // Declared volatile so the unlocked read in bookmarkDao sees a fully built instance published by
  // another thread.
  public volatile BookmarkDao_Impl bookmarkDaoImpl;

  // Accessors used by BookmarkDatabaseDelegate, which cannot reach the protected RoomDatabase fields itself.
  public static List<RoomDatabase.Callback> getDestructiveCallbacks(BookmarkDatabase_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getDestructiveCallbackList(BookmarkDatabase_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getOpenCallbackItems(BookmarkDatabase_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getDestructiveCallbackItems(BookmarkDatabase_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCreateCallbacks(BookmarkDatabase_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCreateCallbackList(BookmarkDatabase_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getCreateCallbackItems(BookmarkDatabase_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static void setDatabase(BookmarkDatabase_Impl impl, SupportSQLiteDatabase database) {
    // Replaces the handle that RoomDatabase uses for later work; the delegate calls this first in
    // onOpen.
    impl.mDatabase = database;
  }

  public static List<RoomDatabase.Callback> getOpenCallbacks(BookmarkDatabase_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  public static List<RoomDatabase.Callback> getOpenCallbackList(BookmarkDatabase_Impl impl) {
    return (List<RoomDatabase.Callback>) impl.mCallbacks;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first identity string must equal the one createAllTables stores in room_master_table;
    // RoomOpenHelper uses the delegate for creation, validation and open events.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new BookmarkDatabaseDelegate(this), "f66ff7d89c1758c2ba4fcb6060d98ab8", "80bea763fda0af9bcade61a92a369654");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The configuration's factory decides which helper implementation is built around this name
    // and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so the tracker observes
    // BookmarkData alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BookmarkData");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void clearAllTables() {
    // Fails on the main thread, since the delete, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(SQLiteDatabase.class.cast(_db), "DELETE FROM `BookmarkData`");
      } else {
        _db.execSQL("DELETE FROM `BookmarkData`");
      }
      // Only when this is reached does endTransaction commit; an exception in the delete leaves
      // the transaction to be rolled back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs a full WAL checkpoint even if the delete failed; the cursor is closed at once because
      // only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this handle.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(SQLiteDatabase.class.cast(_db), "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so an empty list is returned whatever specs are passed in.
    return Arrays.asList();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters the DAO needs, keyed by the DAO interface.
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BookmarkDao bookmarkDao() {
    // Double-checked lazy creation. The unlocked read serves the common case, and the second check
    // under the lock stops two racing threads from each building a DAO.
    if (bookmarkDaoImpl != null) {
      return bookmarkDaoImpl;
    } else {
      synchronized(this) {
        if(bookmarkDaoImpl == null) {
          bookmarkDaoImpl = new BookmarkDao_Impl(this);
        }
        return bookmarkDaoImpl;
      }
    }
  }

  // The open helper delegate, a class of its own, reaches RoomDatabase's protected tracker set-up through this.
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }
}
