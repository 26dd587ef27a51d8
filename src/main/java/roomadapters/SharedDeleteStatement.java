/*
 * The three parameters are bound in order: the publication twice, then the number of issues to
 * keep. For that publication, every row outside the newest LIMIT rows by publishedDate is deleted.
 * With a limit of 2 and five issues, the three oldest go, and a limit of 0 deletes them all.
 */
package roomadapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The e-paper issue DAO's delete statement (kind 9): a publication's issues but the newest ones.
 */
public final class SharedDeleteStatement extends SharedSQLiteStatement {

    public final int kind;

    public SharedDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // A wrong kind fails only when the statement is first acquired.
        if (kind != 9) {
            throw new IllegalArgumentException("No statement of kind " + kind);
        }
        return "\n        DELETE FROM paperboyIssues\n        WHERE pub = ?\n          AND id NOT IN (\n              SELECT id\n              FROM paperboyIssues\n              WHERE pub = ?\n              ORDER BY publishedDate DESC\n              LIMIT ?\n          )\n    ";
    }
}
