/*
 * Implements the publisher DAO on a Room database. Writes go through an insertion adapter inside
 * one transaction. Reads come back as LiveData that reruns the query whenever the publishers table
 * changes. The adapter binds each Publisher's four fields to an INSERT OR REPLACE statement, and
 * readPublisher turns each cursor row back into a Publisher.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorravan.nyasanews.data.models.Publisher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PublisherDaoImpl extends PublisherDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Publisher> __insertionAdapterOfPublisher;

  public PublisherDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO; the adapter compiles the SQL from createQuery and calls bind once for
    // each entity it inserts.
    this.__insertionAdapterOfPublisher = new EntityInsertionAdapter<Publisher>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing unique or primary key replaces the
        // old row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `publishers` (`publisherId`,`name`,`url`,`logo`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publisher value) {
        // Placeholders count from 1 in the order of the column list, so publisherId is 1 and name,
        // url and logo are 2 to 4.
        stmt.bindLong(1, value.getPublisherId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogo());
        }
      }
    };
  }

  @Override
  public Object insertPublishers(final List<Publisher> publishers, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All inserts share one transaction, so the list commits as a whole: if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPublisher.insert(publishers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Publisher>> getPublishers() {
    final String _sql = "SELECT * FROM publishers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"publishers"}, false, new Callable<List<Publisher>>() {
      @Override
      public List<Publisher> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final List<Publisher> _result = new ArrayList<Publisher>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readPublisher(_cursor, _cursorIndexOfPublisherId, _cursorIndexOfName, _cursorIndexOfUrl, _cursorIndexOfLogo));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of call reuses this one query object, so it goes back to Room's pool only when
      // the callable is garbage collected, not after each read.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the row at the cursor's current position; NULL text columns become null fields.
   */
  static Publisher readPublisher(Cursor _cursor, int _id, int _name, int _url, int _logo) {
    final String _tmpName = _cursor.isNull(_name) ? null : _cursor.getString(_name);
    final String _tmpUrl = _cursor.isNull(_url) ? null : _cursor.getString(_url);
    final String _tmpLogo = _cursor.isNull(_logo) ? null : _cursor.getString(_logo);
    return new Publisher(_cursor.getInt(_id), _tmpName, _tmpUrl, _tmpLogo);
  }
}
