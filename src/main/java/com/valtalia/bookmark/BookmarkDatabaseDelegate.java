/*
 * Creates, drops and checks the schema of the single BookmarkData table for Room's open helper,
 * and passes create, open and destructive-migration events on to the callbacks registered on the
 * owning database. Each SQL statement goes through SQLiteInstrumentation.execSQL when the handle
 * is a framework SQLiteDatabase, and straight to execSQL otherwise. The delegate holds no state of
 * its own. It reads the callback list and stores the open handle through the static accessors of
 * the BookmarkDatabase_Impl given to its constructor. The table layout written in createAllTables
 * and the column map built in onValidateSchema must describe the same schema, or validation fails.
 */
package com.valtalia.bookmark;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

public final class BookmarkDatabaseDelegate extends RoomOpenHelper.Delegate {
  /**
   * The owning database; onOpen writes the open handle into it, and the callback loops read its
   * callback list.
   */
  public final BookmarkDatabase_Impl databaseImpl;

  @Override
  public final void createAllTables(SupportSQLiteDatabase _db) {
    // The cast to Object lets this instanceof compile, since SupportSQLiteDatabase and the final
    // SQLiteDatabase class are unrelated types; the instrumented branch runs only when the handle
    // really is the framework class.
    if(!((Object) _db instanceof SQLiteDatabase)) {
      // Only id is NOT NULL and auto-incremented; every other column accepts null, which matches
      // the notNull=false entries checked in onValidateSchema.
      _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `issueId` TEXT, `refId` TEXT, `title` TEXT, `subTitle` TEXT, `date` INTEGER, `pageNumber` TEXT, `thumbImageName` TEXT, `dateString` TEXT, `publicationName` TEXT, `issueName` TEXT, `issueURL` TEXT, `thumbPath` TEXT)");
    } else {
      SQLiteInstrumentation.execSQL(SQLiteDatabase.class.cast(_db), "CREATE TABLE IF NOT EXISTS `BookmarkData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `issueId` TEXT, `refId` TEXT, `title` TEXT, `subTitle` TEXT, `date` INTEGER, `pageNumber` TEXT, `thumbImageName` TEXT, `dateString` TEXT, `publicationName` TEXT, `issueName` TEXT, `issueURL` TEXT, `thumbPath` TEXT)");
    }

    if(!((Object) _db instanceof SQLiteDatabase)) {
      _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    } else {
      SQLiteInstrumentation.execSQL(SQLiteDatabase.class.cast(_db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    }

    if(!((Object) _db instanceof SQLiteDatabase)) {
      // INSERT OR REPLACE keeps a single row under the fixed id, holding the same identity string
      // that createOpenHelper passes to RoomOpenHelper, so repeated creation never adds a second
      // row.
      _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f66ff7d89c1758c2ba4fcb6060d98ab8')");
    } else {
      SQLiteInstrumentation.execSQL(SQLiteDatabase.class.cast(_db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f66ff7d89c1758c2ba4fcb6060d98ab8')");
    }

  }

  @Override
  public final void dropAllTables(SupportSQLiteDatabase _db) {
    if(!((Object) _db instanceof SQLiteDatabase)) {
      _db.execSQL("DROP TABLE IF EXISTS `BookmarkData`");
    } else {
      SQLiteInstrumentation.execSQL(SQLiteDatabase.class.cast(_db), "DROP TABLE IF EXISTS `BookmarkData`");
    }

    // A null list skips the loop. All three accessors return the same list, so the null check, the
    // size and the item reads agree. The size is read once, so callbacks added during the loop are
    // not visited.
    if (BookmarkDatabase_Impl.getDestructiveCallbacks(databaseImpl) != null) {
      for (int _i = 0, _size = BookmarkDatabase_Impl.getDestructiveCallbackList(databaseImpl).size(); _i < _size; _i++) {
        BookmarkDatabase_Impl.getDestructiveCallbackItems(databaseImpl).get(_i).onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public final void onCreate(SupportSQLiteDatabase _db) {
    if (BookmarkDatabase_Impl.getCreateCallbacks(databaseImpl) != null) {
      for (int _i = 0, _size = BookmarkDatabase_Impl.getCreateCallbackList(databaseImpl).size(); _i < _size; _i++) {
        BookmarkDatabase_Impl.getCreateCallbackItems(databaseImpl).get(_i).onCreate(_db);
      }
    }
  }

  @Override
  public final void onOpen(SupportSQLiteDatabase _db) {
    // The handle is stored before the tracker is set up and before the callbacks run, so both
    // already see the open database.
    BookmarkDatabase_Impl.setDatabase(databaseImpl, _db);
    databaseImpl.internalInitInvalidationTracker(_db);
    if (BookmarkDatabase_Impl.getOpenCallbacks(databaseImpl) != null) {
      for (int _i = 0, _size = BookmarkDatabase_Impl.getOpenCallbackList(databaseImpl).size(); _i < _size; _i++) {
        BookmarkDatabase_Impl.getOpenCallbackItems(databaseImpl).get(_i).onOpen(_db);
      }
    }
  }

  @Override
  public final void onPreMigrate(SupportSQLiteDatabase _db) {
    // Removes Room's FTS sync triggers before migrations run. No shadow tables are declared for
    // this database.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public final void onPostMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    // The capacity of 14 matches the column count. Each Column holds the name, type affinity,
    // not-null flag, primary-key position (1 for id, 0 for the rest), default value and origin.
    final HashMap<String, TableInfo.Column> _columnsBookmarkData = new HashMap<String, TableInfo.Column>(14);
    _columnsBookmarkData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("issueId", new TableInfo.Column("issueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("pageNumber", new TableInfo.Column("pageNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("thumbImageName", new TableInfo.Column("thumbImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("dateString", new TableInfo.Column("dateString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("publicationName", new TableInfo.Column("publicationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("issueName", new TableInfo.Column("issueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("issueURL", new TableInfo.Column("issueURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsBookmarkData.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // No foreign keys or indices are expected, so a live table that has any of them will not
    // compare equal.
    final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkData = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBookmarkData = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBookmarkData = new TableInfo("BookmarkData", _columnsBookmarkData, _foreignKeysBookmarkData, _indicesBookmarkData);
    // Reads the live schema of BookmarkData from the open database and compares it with the
    // expected TableInfo. On a mismatch, the result carries both descriptions so the difference
    // can be seen in the failure message.
    final TableInfo _existingBookmarkData = TableInfo.read(_db, "BookmarkData");
    if (! _infoBookmarkData.equals(_existingBookmarkData)) {
      return new RoomOpenHelper.ValidationResult(false, "BookmarkData(com.valtalia.bookmark.data.BookmarkData).\n"
              + " Expected:\n" + _infoBookmarkData + "\n"
              + " Found:\n" + _existingBookmarkData);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  public BookmarkDatabaseDelegate(BookmarkDatabase_Impl databaseImpl) {
    // Passes schema version 1 to Room's delegate base class.
    super(1);
    this.databaseImpl = databaseImpl;
  }
}
