/*
 * Implements the db_transactions DAO on a Room database: an insertion adapter writes a model
 * string and a creation date, and a suspend lookup reads back the first row matching a model. The
 * insert runs in its own transaction through CoroutinesRoom.execute, while the lookup runs outside
 * a transaction and releases its query before returning. Dates pass through one DateConverter in
 * both directions.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverter;

import com.dorravan.nyasanews.data.models.DbTransaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Date;
import java.util.concurrent.Callable;

public final class TransactionDaoImpl extends TransactionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DbTransaction> __insertionAdapterOfDbTransaction;

  /**
   * The same instance converts created_at to a Long on insert and back to a Date on read.
   */
  public final DateConverter __dateConverter = new DateConverter();

  public TransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbTransaction = new EntityInsertionAdapter<DbTransaction>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique constraint before writing the new
        // one, so the insert never fails on a duplicate key.
        return "INSERT OR REPLACE INTO `db_transactions` (`model`,`created_at`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTransaction value) {
        // Null model and null timestamp values are stored as NULL instead of being skipped, so
        // both parameters are always bound.
        if (value.getModel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getModel());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(value.getCreated_at());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertTransaction(final DbTransaction transaction,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // write back.
          __insertionAdapterOfDbTransaction.insert(transaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findTransactionByModel(final String model,
      final Continuation<? super DbTransaction> continuation) {
    final String _sql = "SELECT * FROM db_transactions WHERE model=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, model);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the query without a transaction; the result reaches the caller through
    // the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbTransaction>() {
      @Override
      public DbTransaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final DbTransaction _result;
          // Only the first row is read; with no match the call resumes with null, and any further
          // rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final Date _tmpCreated_at;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreated_at = __dateConverter.fromTimestamp(_tmp);
            _result = new DbTransaction(_tmpModel,_tmpCreated_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Released here because this query serves a single call, unlike the LiveData queries,
          // which keep theirs until finalize.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
