package dbstatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' shared update and delete statements, one per kind: 3 for bookmarks, 4 to 6 for pagetable,
 * 7 and 8 for ziptable, 10 for podcasts, 22 for loadSearch. Each DAO binds the placeholders in the order
 * its query names them.
 */
public final class SharedDeleteStatement extends SharedSQLiteStatement {

    public final int kind;

    public SharedDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 3:
                return "DELETE FROM bookmarks where articleId = ?";
            case 4:
                return "UPDATE pagetable SET status = ? WHERE id = ?";
            case 5:
                return "DELETE FROM pagetable WHERE id = ?";
            case 6:
                return "DELETE FROM pagetable WHERE publication = ? AND date = ? AND filename = ?";
            case 7:
                return "UPDATE ziptable SET status = ? WHERE id = ?";
            case 8:
                return "DELETE FROM ziptable WHERE id = ?";
            case 10:
                return "DELETE FROM podcasts WHERE isQueued = 0 AND isDownloaded = 0 AND isRecentPlay = 0";
            case 22:
                return "DELETE FROM loadSearch WHERE username = ?";
            default:
                throw new IllegalArgumentException("No statement of kind " + kind);
        }
    }
}
