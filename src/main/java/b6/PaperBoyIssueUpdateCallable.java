/*
 * Runs the DAO's shared update statement once inside a transaction. It binds the pub string to
 * both of the first two parameters and the int to the third, and returns Unit when it completes.
 */
package b6;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import sg.com.selsadex.platform.android.epaper.database.PaperBoyIssueDao_Impl;

public final class PaperBoyIssueUpdateCallable implements Callable {
    public final PaperBoyIssueDao_Impl dao;
    public final String pub;
    public final int publishedDate;

    public PaperBoyIssueUpdateCallable(PaperBoyIssueDao_Impl paperBoyIssueDao_Impl, String str, int i) {
        this.dao = paperBoyIssueDao_Impl;
        this.pub = str;
        this.publishedDate = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object obj;
        // The DAO shares this statement: acquire takes it here, and the finally block gives it
        // back even if the update throws.
        SharedSQLiteStatement updateStatement = this.dao.updateStatement;
        SupportSQLiteStatement acquire = updateStatement.acquire();
        String str = this.pub;
        // A null pub is bound as SQL NULL, because bindString does not accept null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        String str2 = this.pub;
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        acquire.bindLong(3, this.publishedDate);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // The transaction is marked successful only after the update returns, so an exception
            // leaves it unmarked and endTransaction rolls it back.
            this.dao.database.setTransactionSuccessful();
            obj = Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            updateStatement.release(acquire);
        }
        return obj;
    }
}
