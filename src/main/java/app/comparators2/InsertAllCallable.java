/*
 * Inserts a list of rows through a DAO's insertion adapter inside one database transaction when
 * called; only kind 2 is handled.
 */
package app.comparators2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import sg.com.selsadex.platform.android.epaper.database.PaperBoyIssueDao_Impl;

/**
 * A DAO's insertAll in one write transaction; kind 2 is the e-paper issue DAO.
 */
public final class InsertAllCallable implements Callable<Unit> {
    public final int kind;
    public final Object dao;
    public final List<?> items;

    public InsertAllCallable(int kind, Object dao, List<?> items) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Unit call() {
        // Any other kind throws here, before a transaction has been opened.
        if (kind != 2) {
            throw new IllegalArgumentException("No insert of kind " + kind);
        }
        PaperBoyIssueDao_Impl issueDao = (PaperBoyIssueDao_Impl) dao;
        issueDao.database.beginTransaction();
        try {
            issueDao.__insertionAdapterOfPaperBoyIssueEntity.insert((Iterable) items);
            issueDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs whether the insert succeeded or threw; if the success mark was never set, the
            // whole batch is rolled back together.
            issueDao.database.endTransaction();
        }
    }
}
