/*
 * Implements RemoteKeyDao on Room with three suspend operations, each finishing through
 * CoroutinesRoom.execute and the caller's continuation. insertAll binds each RemoteKey to an
 * INSERT OR REPLACE statement inside one transaction. clearRemoteKeys runs a shared DELETE
 * statement inside a transaction. remoteKeysPostId reads at most one row by postId. Nullable
 * prevKey and nextKey are written as SQL NULL and read back as null.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorravan.nyasanews.data.models.RemoteKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

public final class RemoteKeyDaoImpl extends RemoteKeyDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RemoteKey> __insertionAdapterOfRemoteKey;

  /**
   * Compiled once and handed out by acquire; each user must release it so the next clear can reuse
   * it.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearRemoteKeys;

  public RemoteKeyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKey = new EntityInsertionAdapter<RemoteKey>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `remote_keys` (`postId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteKey value) {
        // postId takes position 1; the nullable prevKey and nextKey take positions 2 and 3.
        stmt.bindLong(1, value.getPostId());
        if (value.getPrevKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNextKey());
        }
      }
    };
    this.__preparedStmtOfClearRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM remote_keys";
      }
    };
  }

  @Override
  public Object insertAll(final List<RemoteKey> remoteKeys, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All keys in the list commit together; if any insert throws, endTransaction rolls back
          // the whole batch.
          __insertionAdapterOfRemoteKey.insert(remoteKeys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearRemoteKeys(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteKeys.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearRemoteKeys.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object remoteKeysPostId(final long postId, final Continuation<? super RemoteKey> continuation) {
    final String _sql = "SELECT * FROM remote_keys WHERE postId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, postId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no write transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKey>() {
      @Override
      public RemoteKey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          // No row for this postId yields null rather than an exception; if several rows match,
          // only the first is read.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Keys are read as Integer, so a NULL column stays null instead of becoming 0.
          final Integer _tmpPrevKey = _cursor.isNull(_cursorIndexOfPrevKey) ? null : _cursor.getInt(_cursorIndexOfPrevKey);
          final Integer _tmpNextKey = _cursor.isNull(_cursorIndexOfNextKey) ? null : _cursor.getInt(_cursorIndexOfNextKey);
          return new RemoteKey(_cursor.getLong(_cursorIndexOfPostId), _tmpPrevKey, _tmpNextKey);
        } finally {
          _cursor.close();
          // A one-shot query, so the statement is released right after the read, unlike the
          // LiveData query in PublisherDaoImpl.
          _statement.release();
        }
      }
    }, continuation);
  }
}
