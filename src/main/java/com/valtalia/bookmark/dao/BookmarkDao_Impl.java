/*
 * Reads and writes BookmarkData rows through a single RoomDatabase held for the life of the
 * instance. Inserts and deletes are handed to two adapter objects built in the constructor, and
 * each call runs inside its own transaction, which rolls back if the adapter throws. The two List
 * methods run SQL on the calling thread and build one BookmarkData per cursor row by column name.
 * The two Flow methods prepare a statement and pass it to a BookmarkListQueryCallable, and Room
 * re-runs it whenever the BookmarkData table changes. The blocking methods first call
 * assertNotSuspendingTransaction, so Room can reject them when the thread carries a suspending
 * transaction context it does not hold.
 */
package com.valtalia.bookmark.dao;

import callbacks3.EntityInsertionAdapter2;

import database.BookmarkPodcastDeleteOrUpdateAdapter;
import database.BookmarkListQueryCallable;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valtalia.bookmark.data.BookmarkData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * Shared by every method for transaction control and queries; it is also what both adapters are
   * built from.
   */
  public final RoomDatabase __db;

  /**
   * insertBookmark passes its whole vararg array to this adapter in one call, so all entities of
   * one call share a transaction.
   */
  public final EntityInsertionAdapter2 __insertionAdapterOfBookmarkData;

  /**
   * delete hands each entity to this adapter's handle method.
   */
  public final BookmarkPodcastDeleteOrUpdateAdapter __deletionAdapterOfBookmarkData;

  /**
   * Stores the database and builds both write adapters from it eagerly; no SQL runs here.
   */
  public BookmarkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkData = new EntityInsertionAdapter2(__db, 1);
    this.__deletionAdapterOfBookmarkData = new BookmarkPodcastDeleteOrUpdateAdapter(__db, 0);
  }

  /**
   * No type converters are declared, because every column maps to an int, a boxed Integer or Long,
   * or a String read straight from the cursor.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertBookmark(final BookmarkData... bookmarkData) {
    this.__db.assertNotSuspendingTransaction();
    // One transaction covers the whole array; if the adapter throws partway,
    // setTransactionSuccessful is skipped and endTransaction undoes every row written by this
    // call.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfBookmarkData.insert(bookmarkData);
      // Marking success must stay the last step inside try, since anything that threw after it
      // would still be committed.
      this.__db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, and commits only if the transaction was marked successful
      // above.
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final BookmarkData bookmarkData) {
    this.__db.assertNotSuspendingTransaction();
    // Same transaction pattern as insertBookmark, so a throwing handle call leaves the table
    // unchanged.
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfBookmarkData.handle(bookmarkData);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  @NonNull
  public Flow<List<BookmarkData>> getAllBookmark() {
    // No SQL runs here; the query executes when the Flow is collected.
    final String _sql = "SELECT * FROM BookmarkData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which writes trigger a re-run, so any change to BookmarkData
    // emits a fresh list; false means the callable is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(this.__db, false, new String[] {"BookmarkData"},
        new BookmarkListQueryCallable(this, _statement, 1));
  }

  @Override
  public List<BookmarkData> getAllBookmarkInList() {
    final String _sql = "SELECT * FROM BookmarkData";
    // acquire takes the placeholder count, which is 0 here because the SQL has no ? arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread and returns a cursor over every row.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Positions are resolved by name once, before the loop, so the table's column order does not
      // matter; if any of the fourteen columns is missing, getColumnIndexOrThrow throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfThumbImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImageName");
      final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueURL = CursorUtil.getColumnIndexOrThrow(_cursor, "issueURL");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
      // The list is presized to the row count; an empty table yields an empty list rather than
      // null.
      final List<BookmarkData> _result = new ArrayList<BookmarkData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkData _item;
        final int _tmpId;
        // id is read without a null check, straight into a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpType;
        // Each nullable column is tested with isNull first, because getInt or getLong on a NULL
        // would not give null; for example, a row with type NULL and date 42 maps to _tmpType null
        // and _tmpDate 42L.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpIssueId;
        if (_cursor.isNull(_cursorIndexOfIssueId)) {
          _tmpIssueId = null;
        } else {
          _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
        }
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final String _tmpPageNumber;
        if (_cursor.isNull(_cursorIndexOfPageNumber)) {
          _tmpPageNumber = null;
        } else {
          _tmpPageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        }
        final String _tmpThumbImageName;
        if (_cursor.isNull(_cursorIndexOfThumbImageName)) {
          _tmpThumbImageName = null;
        } else {
          _tmpThumbImageName = _cursor.getString(_cursorIndexOfThumbImageName);
        }
        final String _tmpDateString;
        if (_cursor.isNull(_cursorIndexOfDateString)) {
          _tmpDateString = null;
        } else {
          _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
        }
        final String _tmpPublicationName;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublicationName = null;
        } else {
          _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final String _tmpIssueName;
        if (_cursor.isNull(_cursorIndexOfIssueName)) {
          _tmpIssueName = null;
        } else {
          _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
        }
        final String _tmpIssueURL;
        if (_cursor.isNull(_cursorIndexOfIssueURL)) {
          _tmpIssueURL = null;
        } else {
          _tmpIssueURL = _cursor.getString(_cursorIndexOfIssueURL);
        }
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        // Argument order must match BookmarkData's constructor, because swapping same-typed values
        // such as title and subTitle would still compile.
        _item = new BookmarkData(_tmpId,_tmpType,_tmpIssueId,_tmpRefId,_tmpTitle,_tmpSubTitle,_tmpDate,_tmpPageNumber,_tmpThumbImageName,_tmpDateString,_tmpPublicationName,_tmpIssueName,_tmpIssueURL,_tmpThumbPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when mapping throws,
      // so the statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookmarkData> getBookmarkByRefId(final String refId) {
    final String _sql = "SELECT * FROM BookmarkData WHERE refId = ?";
    // One placeholder, bound at index 1 below, since SQLite argument indices start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      // A null refId binds SQL NULL, and because refId = NULL is never true in SQL, the query then
      // returns no rows.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    this.__db.assertNotSuspendingTransaction();
    // From here on, rows are mapped exactly as in getAllBookmarkInList; only the WHERE clause and
    // its bound argument differ.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pageNumber");
      final int _cursorIndexOfThumbImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImageName");
      final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationName");
      final int _cursorIndexOfIssueName = CursorUtil.getColumnIndexOrThrow(_cursor, "issueName");
      final int _cursorIndexOfIssueURL = CursorUtil.getColumnIndexOrThrow(_cursor, "issueURL");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
      final List<BookmarkData> _result = new ArrayList<BookmarkData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookmarkData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpIssueId;
        if (_cursor.isNull(_cursorIndexOfIssueId)) {
          _tmpIssueId = null;
        } else {
          _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
        }
        final String _tmpRefId;
        if (_cursor.isNull(_cursorIndexOfRefId)) {
          _tmpRefId = null;
        } else {
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final String _tmpPageNumber;
        if (_cursor.isNull(_cursorIndexOfPageNumber)) {
          _tmpPageNumber = null;
        } else {
          _tmpPageNumber = _cursor.getString(_cursorIndexOfPageNumber);
        }
        final String _tmpThumbImageName;
        if (_cursor.isNull(_cursorIndexOfThumbImageName)) {
          _tmpThumbImageName = null;
        } else {
          _tmpThumbImageName = _cursor.getString(_cursorIndexOfThumbImageName);
        }
        final String _tmpDateString;
        if (_cursor.isNull(_cursorIndexOfDateString)) {
          _tmpDateString = null;
        } else {
          _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
        }
        final String _tmpPublicationName;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublicationName = null;
        } else {
          _tmpPublicationName = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final String _tmpIssueName;
        if (_cursor.isNull(_cursorIndexOfIssueName)) {
          _tmpIssueName = null;
        } else {
          _tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
        }
        final String _tmpIssueURL;
        if (_cursor.isNull(_cursorIndexOfIssueURL)) {
          _tmpIssueURL = null;
        } else {
          _tmpIssueURL = _cursor.getString(_cursorIndexOfIssueURL);
        }
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        // The same positional order as in getAllBookmarkInList applies here.
        _item = new BookmarkData(_tmpId,_tmpType,_tmpIssueId,_tmpRefId,_tmpTitle,_tmpSubTitle,_tmpDate,_tmpPageNumber,_tmpThumbImageName,_tmpDateString,_tmpPublicationName,_tmpIssueName,_tmpIssueURL,_tmpThumbPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released even on failure, as in getAllBookmarkInList.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @NonNull
  public Flow<List<BookmarkData>> getBookmarkByRefIdFlow(final String refId) {
    final String _sql = "SELECT * FROM BookmarkData WHERE refId = ?";
    // refId is bound once, when the Flow is created, so every re-run after a table change filters
    // on that same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    return CoroutinesRoom.createFlow(this.__db, false, new String[] {"BookmarkData"},
        new BookmarkListQueryCallable(this, _statement, 0));
  }
}
