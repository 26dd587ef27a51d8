package sqlstatements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The podcast DAO's shared statement, kind 10: deletes the episodes that are neither queued,
 * downloaded nor recently played.
 */
public final class SharedDeleteStatement extends SharedSQLiteStatement {

    public final int kind;

    public SharedDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 10)
            return "DELETE FROM podcasts WHERE isQueued = 0 AND isDownloaded = 0 AND isRecentPlay = 0";
        throw new IllegalArgumentException("No statement of kind " + kind);
    }
}
