/*
 * Implements the issue DAO over the paperboyIssues table. Reads come back as Flows that re-run
 * when that table changes, and writes run as suspending calls inside a transaction. Each query is
 * built and bound here, then handed to PaperBoyIssueQueryCallable together with this DAO.
 */
package sg.com.selsadex.platform.android.epaper.database;

import roomadapters.ArticleDetailInsertionAdapter;
import roomadapters.SharedDeleteStatement;

import app.comparators2.InsertAllCallable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import b6.PaperBoyIssueQueryCallable;
import b6.PaperBoyIssueUpdateCallable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class PaperBoyIssueDao_Impl
  implements PaperBoyIssueDao
{
  public final ArticleDetailInsertionAdapter __insertionAdapterOfPaperBoyIssueEntity;
  public final RoomDatabase database;
  public final SharedDeleteStatement updateStatement;
  public final Converters dateConverter = new Converters();
  
  public PaperBoyIssueDao_Impl(RoomDatabase database)
  {
    this.database = database;
    __insertionAdapterOfPaperBoyIssueEntity = new ArticleDetailInsertionAdapter(this, database, 4);
    updateStatement = new SharedDeleteStatement(database, 9);
  }
  
  public static List<Class<?>> getRequiredConverters()
  {
    return Collections.emptyList();
  }
  
  /**
   * Returns a Kotlin suspend result, either the Unit outcome or the suspension marker. Passing
   * true asks Room to wrap the callable in a transaction, as insertAll also does.
   */
  public Object deleteIssues(String pub, int threshold, Continuation<? super Unit> continuation)
  {
    return CoroutinesRoom.execute(database, true, new PaperBoyIssueUpdateCallable(this, pub, threshold), continuation);
  }
  
  public Flow<List<PaperBoyIssueEntity>> getAllIssues()
  {
    PaperBoyIssueQueryCallable queryCallable = new PaperBoyIssueQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM paperboyIssues ORDER BY publishedDate DESC", 0), 0);
    // Passing false runs the read without a transaction. The table list must match the one the
    // database tracks, or the flow will not re-emit after writes.
    return CoroutinesRoom.createFlow(database, false, new String[] { "paperboyIssues" }, queryCallable);
  }
  
  public Flow<List<PaperBoyIssueEntity>> getIssuesByPub(String pub)
  {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM paperboyIssues WHERE pub = ? ORDER BY publishedDate DESC", 1);
    // Binding null makes the clause pub = NULL, which SQL never treats as true, so a null pub
    // yields an empty list rather than the issues that have no pub.
    if (pub == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, pub);
    }
    PaperBoyIssueQueryCallable queryCallable = new PaperBoyIssueQueryCallable(this, query, 1);
    return CoroutinesRoom.createFlow(database, false, new String[] { "paperboyIssues" }, queryCallable);
  }
  
  public Flow<List<PaperBoyIssueEntity>> getIssuesByPubs(List<String> pubs)
  {
    StringBuilder builder = StringUtil.newStringBuilder();
    builder.append("SELECT * FROM paperboyIssues WHERE pub IN (");
    int size = pubs.size();
    // Adds one placeholder per entry: for ["a", "b"] the text becomes IN (?,?), and the loop below
    // binds the values at indexes 1 and 2 in list order.
    StringUtil.appendPlaceholders(builder, size);
    builder.append(") ORDER BY publishedDate DESC");
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
    int index = 1;
    for (String pub : pubs)
    {
      if (pub == null) {
        query.bindNull(index);
      } else {
        query.bindString(index, pub);
      }
      index++;
    }
    PaperBoyIssueQueryCallable queryCallable = new PaperBoyIssueQueryCallable(this, query, 2);
    return CoroutinesRoom.createFlow(database, false, new String[] { "paperboyIssues" }, queryCallable);
  }
  
  public Object insertAll(List<PaperBoyIssueEntity> issues, Continuation<? super Unit> continuation)
  {
    // Runs the insert callable in a transaction, so if it throws, none of the list is kept.
    return CoroutinesRoom.execute(database, true, new InsertAllCallable(2, this, issues), continuation);
  }
}
