/*
 * Room-style data access for the user_publishers table: it inserts rows with replace-on-conflict,
 * deletes rows by publisher id, reads all rows through a coroutine call, and exposes a LiveData
 * join with the publishers table. The insert adapter and the delete statement are built once in
 * the constructor and reused by every call on the same database. Writes go through
 * CoroutinesRoom.execute and wrap their work in an explicit begin/commit/end transaction. Reads
 * acquire a RoomSQLiteQuery, find cursor columns by name, and close or release their resources in
 * finally blocks. The join builds the publisher half of each row with
 * PublisherDaoImpl.readPublisher.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.UserPublisherAndPublisher;

import com.dorravan.nyasanews.data.models.UserPublisher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserPublisherDaoImpl extends UserPublisherDao {
  /**
   * Database every statement and query runs against; also the source of the invalidation tracker
   * used by the LiveData query.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it binds a UserPublisher into the INSERT OR REPLACE
   * statement below.
   */
  public final EntityInsertionAdapter<UserPublisher> __insertionAdapterOfUserPublisher;

  /**
   * Shared compiled DELETE statement; each call must acquire it and release it after use so the
   * next caller can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByPublisherId;

  public UserPublisherDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPublisher = new EntityInsertionAdapter<UserPublisher>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a zero id into NULL, so SQLite assigns the next autoincrement id. For
        // example, UserPublisher(0, 5) adds a new row for publisher 5, while UserPublisher(3, 5)
        // replaces the row whose id is 3.
        return "INSERT OR REPLACE INTO `user_publishers` (`user_publisher_id`,`publisher_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPublisher value) {
        // Bind indexes follow the column order in the INSERT: 1 is user_publisher_id and 2 is
        // publisher_id.
        stmt.bindLong(1, value.getUser_publisher_id());
        stmt.bindLong(2, value.getPublisher_id());
      }
    };
    this.__preparedStmtOfDeleteByPublisherId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_publishers WHERE publisher_id = ?";
      }
    };
  }

  @Override
  public Object insertUserPublisher(final UserPublisher userPublisher, final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional write for Room's coroutine dispatch; the
    // callable still opens its own transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserPublisher.insert(userPublisher);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByPublisherId(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The publisher id is bound before the transaction starts. The statement is released in
        // the finally block even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPublisherId.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens after endTransaction so the shared statement is free for the next
          // deleteByPublisherId call.
          __preparedStmtOfDeleteByPublisherId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllUserPublishers(final Continuation<? super List<UserPublisher>> continuation) {
    final String _sql = "SELECT * FROM user_publishers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Not transactional. The cancellation signal lets a cancelled coroutine abort the running
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserPublisher>>() {
      @Override
      public List<UserPublisher> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_publisher_id");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<UserPublisher> _result = new ArrayList<UserPublisher>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new UserPublisher(_cursor.getInt(_cursorIndexOfUserPublisherId), _cursor.getInt(_cursorIndexOfPublisherId)));
          }
          return _result;
        } finally {
          _cursor.close();
          // The query was acquired for this one call, so it is released as soon as the cursor is
          // read.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<UserPublisherAndPublisher>> getUserPublishersAndPublishers() {
    // SELECT * over the join returns both tables' columns. publisher_id and publisherId have
    // distinct names, so each resolves to its own index below.
    final String _sql = "SELECT * FROM user_publishers INNER JOIN publishers ON user_publishers.publisher_id = publishers.publisherId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable whenever user_publishers or publishers changes, so a
    // change to either table refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_publishers", "publishers"}, false, new Callable<List<UserPublisherAndPublisher>>() {
      @Override
      public List<UserPublisherAndPublisher> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_publisher_id");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
          // The _1 index points at the publishers table's key column, not at the user_publishers
          // foreign column.
          final int _cursorIndexOfPublisherId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final List<UserPublisherAndPublisher> _result = new ArrayList<UserPublisherAndPublisher>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserPublisher _tmpUserPublisher = new UserPublisher(_cursor.getInt(_cursorIndexOfUserPublisherId), _cursor.getInt(_cursorIndexOfPublisherId));
            // Each joined row becomes a pair: the UserPublisher from its two columns, and the
            // publisher read from the four publisher column indexes.
            _result.add(new UserPublisherAndPublisher(_tmpUserPublisher, PublisherDaoImpl.readPublisher(_cursor, _cursorIndexOfPublisherId_1, _cursorIndexOfName, _cursorIndexOfUrl, _cursorIndexOfLogo)));
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query must stay alive because the LiveData may run
          // this callable again.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is released only when the callable itself is finalized, after the LiveData can
        // no longer re-run it.
        _statement.release();
      }
    });
  }
}
