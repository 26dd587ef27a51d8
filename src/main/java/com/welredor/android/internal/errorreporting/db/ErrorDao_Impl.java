/*
 * Stores, counts, marks and deletes error reports in the errors table through Room. Writes run via
 * CoroutinesRoom.execute inside an explicit beginTransaction, setTransactionSuccessful and
 * endTransaction block, so a thrown exception rolls the change back. Reads either return one
 * suspended result or a Flow that queries again when the table changes. Dates pass through
 * DateConverter to a long timeStamp column, and platform and host app pass through their
 * converters to text. Unpublished rows are read back by unpublishedErrors, flagged by setPublished
 * and pruned by dropErrors or deleteAllErrors.
 */
package com.welredor.android.internal.errorreporting.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welredor.android.common.room.converters.DateConverter;
import com.welredor.android.common.room.converters.PlatformConverter;
import com.welredor.android.context.Platform;
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;
import com.welredor.android.internal.errorreporting.db.model.HostApp;
import com.welredor.android.internal.errorreporting.db.model.HostAppConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ErrorDao_Impl extends ErrorDao {
    /**
     * Every query and transaction here runs against this database, and the adapter and shared
     * statements below are bound to it as well.
     */
    private final RoomDatabase __db;
    /**
     * Keeps the compiled INSERT, so repeated reportError calls reuse it rather than compiling it
     * again.
     */
    private final EntityInsertionAdapter<ErrorEntity> __insertionAdapterOfErrorEntity;
    /**
     * Shared statements are handed out by acquire and must be handed back by release after use, as
     * the delete methods do in their finally blocks.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllErrors;
    private final SharedSQLiteStatement __preparedStmtOfDropErrors;

    public ErrorDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfErrorEntity = new EntityInsertionAdapter<ErrorEntity>(database) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id: an
                // entity with id 0 gets the next id, while one with id 12 is inserted as 12. OR
                // ABORT makes a conflicting row, such as a duplicate id, fail the statement and
                // throw instead of replacing the existing row.
                return "INSERT OR ABORT INTO `errors` (`id`,`platform`,`sdkVersion`,`qlRuntimeVersion`,`welredorJavascriptVersion`,`timeStamp`,`userId`,`errorMessage`,`stackTrace`,`additionDetails`,`hostApp`,`device`,`isPublished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds in the column order of the INSERT, positions 1 to 13, and reordering either
            // side would store values in the wrong columns. Each nullable field binds SQL NULL
            // when it is null.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ErrorEntity value) {
                supportSQLiteStatement.bindLong(1, value.getId());
                // The platform is stored as the converter's text, and a null result becomes NULL.
                String fromPlatform = PlatformConverter.INSTANCE.fromPlatform(value.getPlatform());
                if (fromPlatform == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, fromPlatform);
                }
                if (value.getSdkVersion() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, value.getSdkVersion());
                }
                if (value.getQlRuntimeVersion() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, value.getQlRuntimeVersion());
                }
                if (value.getWelredorJavascriptVersion() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, value.getWelredorJavascriptVersion());
                }
                // The date is stored as the converter's long value, the same form that dropErrors
                // and countErrors compare against.
                Long timestamp = DateConverter.INSTANCE.dateToTimestamp(value.getTimeStamp());
                if (timestamp == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, timestamp.longValue());
                }
                if (value.getUserId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, value.getUserId());
                }
                if (value.getErrorMessage() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, value.getErrorMessage());
                }
                if (value.getStackTrace() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, value.getStackTrace());
                }
                if (value.getAdditionDetails() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, value.getAdditionDetails());
                }
                String fromHostApp = HostAppConverter.INSTANCE.fromHostApp(value.getHostApp());
                if (fromHostApp == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, fromHostApp);
                }
                if (value.getDevice() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, value.getDevice());
                }
                // Booleans are stored as 1 or 0, which matches the isPublished = 0 filter in
                // unpublishedErrors and the value 1 written by setPublished.
                supportSQLiteStatement.bindLong(13, (long) (value.isPublished() ? 1 : 0));
            }
        };
        this.__preparedStmtOfDeleteAllErrors = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "\n        DELETE FROM errors\n    ";
            }
        };
        this.__preparedStmtOfDropErrors = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // Removes rows whose timeStamp is strictly earlier than the bound value, so a row
                // stamped exactly at the cutoff survives.
                return "\n        DELETE FROM errors\n        WHERE id IN ( SELECT id\n                      FROM errors\n                      WHERE timeStamp < ?)\n    ";
            }
        };
    }

    /**
     * If the converter yields null for date, NULL is bound, and timeStamp < NULL is never true, so
     * nothing is deleted.
     */
    public Object dropErrors(final Date date, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ErrorDao_Impl.this.__preparedStmtOfDropErrors.acquire();
                Long timestamp = DateConverter.INSTANCE.dateToTimestamp(date);
                if (timestamp == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindLong(1, timestamp.longValue());
                }
                // Binding happens before the transaction opens. The delete then commits only if
                // setTransactionSuccessful runs, so an exception leaves the table unchanged.
                ErrorDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ErrorDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ErrorDao_Impl.this.__db.endTransaction();
                    // Release follows endTransaction, so the shared statement is handed back for
                    // reuse only once the transaction has closed, whether it succeeded or threw.
                    ErrorDao_Impl.this.__preparedStmtOfDropErrors.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Runs the superclass version inside withTransaction, so the database calls it makes share one
     * transaction and commit or roll back together. The arguments are passed through unchanged.
     */
    public Object cullAndAttemptToReportError(ErrorEntity errorEntity, Date date, int i, Continuation<? super Long> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> ErrorDao_Impl.super.cullAndAttemptToReportError(errorEntity, date, i, transactionContinuation),
                continuation);
    }

    /**
     * Clears the whole table in one transaction. Unit is returned on success, and an exception
     * propagates after the rollback.
     */
    public Object deleteAllErrors(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ErrorDao_Impl.this.__preparedStmtOfDeleteAllErrors.acquire();
                ErrorDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ErrorDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ErrorDao_Impl.this.__db.endTransaction();
                    ErrorDao_Impl.this.__preparedStmtOfDeleteAllErrors.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Inserts one entity and returns its row id as a Long. For an entity with id 0, this is the id
     * that SQLite assigned through the nullif in the insert SQL, and a conflicting insert throws
     * instead of returning.
     */
    public Object reportError(final ErrorEntity errorEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            public Long call() throws Exception {
                ErrorDao_Impl.this.__db.beginTransaction();
                try {
                    long insertAndReturnId = ErrorDao_Impl.this.__insertionAdapterOfErrorEntity.insertAndReturnId(errorEntity);
                    ErrorDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    ErrorDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list, so this DAO declares no type converter classes as required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Counts rows stamped at or after date, which is the complement of what dropErrors deletes for
     * the same date.
     */
    public Object countErrors(Date date, Continuation<? super Integer> continuation) {
        // The query is acquired and bound on the calling thread, and the callable only runs it and
        // releases it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT count(*) FROM errors\n        WHERE timeStamp >= ?\n        ", 1);
        Long timestamp = DateConverter.INSTANCE.dateToTimestamp(date);
        if (timestamp == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, timestamp.longValue());
        }
        final RoomSQLiteQuery roomSQLiteQuery = acquire;
        // false means the read runs without an explicit transaction, and the cancellation signal
        // lets a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(ErrorDao_Impl.this.__db, roomSQLiteQuery, false, null);
                try {
                    // count(*) always yields one non-null row, so this returns the count. The null
                    // branch only guards against an empty cursor or a null first column.
                    return (query.moveToFirst() && !query.isNull(0)) ? Integer.valueOf(query.getInt(0)) : null;
                } finally {
                    query.close();
                    // The query is released after the cursor closes and inside finally, so it is
                    // returned even when reading throws.
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * Marks the given ids as published with one UPDATE, and ids that match no row are left
     * unchanged.
     */
    public Object setPublished(final long[] errorId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The IN list is built on each call with one placeholder per id, so this statement
                // is compiled fresh each time instead of being shared. For example, ids {4, 7}
                // give WHERE id IN (?,?), with 4 bound at index 1 and 7 at index 2.
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("\n");
                newStringBuilder.append("        UPDATE errors SET isPublished = 1");
                newStringBuilder.append("\n");
                newStringBuilder.append("        WHERE id IN (");
                int bindIndex = 1;
                StringUtil.appendPlaceholders(newStringBuilder, errorId.length);
                newStringBuilder.append(")");
                newStringBuilder.append("\n");
                newStringBuilder.append("        ");
                SupportSQLiteStatement compileStatement = ErrorDao_Impl.this.__db.compileStatement(newStringBuilder.toString());
                long[] ids = errorId;
                int length = ids.length;
                int position = 0;
                // bindIndex starts at 1 because SQLite parameter indexes are 1-based, and it
                // advances with position so each id fills the next placeholder.
                while (position < length) {
                    compileStatement.bindLong(bindIndex, ids[position]);
                    position++;
                    bindIndex++;
                }
                ErrorDao_Impl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    ErrorDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ErrorDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits the unpublished rows at once and again whenever the errors table changes.
     */
    public Flow<List<ErrorEntity>> unpublishedErrors() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM errors\n        WHERE isPublished = 0\n        ", 0);
        // true runs each query inside a transaction, and the errors array names the table whose
        // invalidation triggers a new query.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"errors"}, new Callable<List<ErrorEntity>>() {
            public List<ErrorEntity> call() throws Exception {
                List<ErrorEntity> list;
                ErrorDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor query = DBUtil.query(ErrorDao_Impl.this.__db, acquire, false, null);
                    try {
                        // Columns are looked up by name, so the column order of SELECT * does not
                        // matter. A missing column throws IllegalArgumentException.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "platform");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sdkVersion");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "qlRuntimeVersion");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "welredorJavascriptVersion");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "errorMessage");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "stackTrace");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "additionDetails");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "hostApp");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "device");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isPublished");
                        // The list is sized to the row count, and an empty result gives an empty
                        // list, not null.
                        ArrayList<ErrorEntity> arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            // id and isPublished are read without null checks, while every other
                            // column maps SQL NULL to null before conversion.
                            long id = query.getLong(columnIndexOrThrow);
                            String platformValue = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                            Platform platform = PlatformConverter.INSTANCE.toPlatform(platformValue);
                            String sdkVersion = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                            String qlRuntimeVersion = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            String welredorJavascriptVersion = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                            Date fromTimestamp = DateConverter.INSTANCE.fromTimestamp(query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6)));
                            String userId = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                            String errorMessage = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                            String stackTrace = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                            String additionDetails = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                            HostApp hostApp = HostAppConverter.INSTANCE.toHostApp(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                            String device = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                            // Any nonzero stored value reads as published, which reverses the 1 or
                            // 0 written on insert.
                            boolean isPublished = query.getInt(columnIndexOrThrow13) != 0;
                            arrayList.add(new ErrorEntity(id, platform, sdkVersion, qlRuntimeVersion, welredorJavascriptVersion, fromTimestamp, userId, errorMessage, stackTrace, additionDetails, hostApp, device, isPublished));
                        }
                        // The transaction is marked successful only after all rows have been
                        // mapped.
                        ErrorDao_Impl.this.__db.setTransactionSuccessful();
                        list = arrayList;
                    } finally {
                        query.close();
                    }
                } finally {
                    ErrorDao_Impl.this.__db.endTransaction();
                }
                return list;
            }

            // The same query is reused for every emission of the flow, so it is released only when
            // this callable is finalized, not after each call.
            public void finalize() {
                acquire.release();
            }
        });
    }
}
