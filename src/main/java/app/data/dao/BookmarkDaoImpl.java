/*
 * Persists bookmarks in the `bookmarks` table through Room, flattening each Bookmark into one row
 * that holds its key, the embedded Post fields and, under a pub_ prefix, the Post's Publisher
 * fields. Writes go through two adapters built once in the constructor: an INSERT OR REPLACE
 * adapter that binds all fifteen columns, and a DELETE adapter keyed on bookmarkId. Reads rebuild
 * the nested objects from those same columns for three paths: a date-ordered LiveData list, a
 * single lookup by post id, and a paged source handled by BookmarkDataSource. Dates are stored as
 * Long timestamps through the shared DateConverter in both directions, and the suspending methods
 * run on Room's coroutine executors with a Continuation supplied by the caller.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LegacyPagingSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverter;
import app.data.model.Bookmark;

import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BookmarkDaoImpl extends BookmarkDao {
  /**
   * Every query, transaction and adapter in this class runs against this database, and it is also
   * handed to each BookmarkDataSource.
   */
  public final RoomDatabase database;

  /**
   * Converts Date to and from the Long stored in the date and modified columns; it is public so
   * that BookmarkDataSource reads dates with the same converter.
   */
  public final DateConverter dateConverter = new DateConverter();

  /**
   * Compiled once from the INSERT below; Room reuses its statement for each insert and binds a
   * fresh Bookmark each time.
   */
  public final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

  /**
   * Deletes by bookmarkId only; deleteBookmark acquires this adapter's statement directly instead
   * of going through its bind method.
   */
  public final EntityDeletionOrUpdateAdapter<Bookmark> __deletionAdapterOfBookmark;

  public BookmarkDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(database) {
      @Override
      public String createQuery() {
        // Placeholders map to columns in order, so bind must use index 1 for bookmarkId through
        // index 15 for pub_logo. nullif(?, 0) turns a bookmarkId of 0 into NULL, so an unsaved
        // bookmark is inserted without an explicit key. Under OR REPLACE, any row that conflicts
        // with the new one is replaced.
        return "INSERT OR REPLACE INTO `bookmarks` (`bookmarkId`,`id`,`publisherId`,`title`,`excerpt`,`content`,`date`,`modified`,`link`,`featuredMedia`,`featureCaption`,`pub_publisherId`,`pub_name`,`pub_url`,`pub_logo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Bookmark value) {
        // bookmarkId is a primitive long and is always bound; 0 is the one value the SQL turns
        // into NULL.
        statement.bindLong(1, value.bookmarkId);
        final Post _tmpPost = value.post;
        // A null Post leaves every column from 2 to 15 NULL, which is exactly the shape the
        // readers map back to a null Post, so a Bookmark without a post survives a round trip.
        if (_tmpPost != null) {
          statement.bindLong(2, _tmpPost.getId());
          statement.bindLong(3, _tmpPost.getPublisherId());
          if (_tmpPost.getTitle() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpPost.getTitle());
          }
          if (_tmpPost.getExcerpt() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpPost.getExcerpt());
          }
          if (_tmpPost.getContent() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpPost.getContent());
          }
          // Dates are stored as the converter's Long; when the converter yields null, the column
          // gets NULL rather than a number.
          final Long _tmp = dateConverter.toTimestamp(_tmpPost.getDate());
          if (_tmp == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmp);
          }
          final Long _tmp_1 = dateConverter.toTimestamp(_tmpPost.getModified());
          if (_tmp_1 == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmp_1);
          }
          if (_tmpPost.getLink() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpPost.getLink());
          }
          if (_tmpPost.getFeaturedMedia() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpPost.getFeaturedMedia());
          }
          if (_tmpPost.getFeatureCaption() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpPost.getFeatureCaption());
          }
          final Publisher _tmpPublisher = _tmpPost.getPublisher();
          // The publisher lives in the pub_ columns of the same row; with no Publisher, columns 12
          // through 15 are all NULL and the readers rebuild the Publisher as null.
          if (_tmpPublisher != null) {
            statement.bindLong(12, _tmpPublisher.getPublisherId());
            if (_tmpPublisher.getName() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpPublisher.getName());
            }
            if (_tmpPublisher.getUrl() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpPublisher.getUrl());
            }
            if (_tmpPublisher.getLogo() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpPublisher.getLogo());
            }
          } else {
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
          }
        } else {
          // Binding every remaining slot to NULL produces the all-NULL shape that the readers test
          // for to restore a null Post.
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bookmarks` WHERE `bookmarkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Bookmark value) {
        statement.bindLong(1, value.bookmarkId);
      }
    };
  }

  /**
   * Runs the base class's bookmarkOrUnBookmark inside Room's withTransaction, so every DAO call
   * made from that body commits or rolls back together; its String result comes back through the
   * continuation.
   */
  @Override
  public Object bookmarkOrUnBookmark(final Bookmark bookmark, Continuation<? super String> continuation) {
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super String>, Object>() {
      @Override
      public Object invoke(Continuation<? super String> transactionContinuation) {
        return BookmarkDaoImpl.super.bookmarkOrUnBookmark(bookmark, transactionContinuation);
      }
    }, continuation);
  }

  /**
   * Suspending insert that resolves to the row id returned by insertAndReturnId; passing true
   * makes CoroutinesRoom.execute use Room's transaction executor, and the explicit begin/end pair
   * wraps the single insert.
   */
  @Override
  public Object insertBookmark(final Bookmark bookmark, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // setTransactionSuccessful runs only after the insert returns, so if the insert throws,
          // that call is skipped and endTransaction in the finally rolls the insert back.
          final long _result = __insertionAdapterOfBookmark.insertAndReturnId(bookmark);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending delete keyed on bookmark.bookmarkId alone; the other fields of the passed Bookmark
   * play no part. It resolves to the number of rows removed, for example 1 when a row with that
   * key exists and 0 when none does.
   */
  @Override
  public Object deleteBookmark(final Bookmark bookmark, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // Acquiring from the adapter borrows its shared compiled statement, so it must be
          // released on both the failure path and the success path, as the two release calls do.
          final SupportSQLiteStatement _stmt = __deletionAdapterOfBookmark.acquire();
          final int _affected;
          try {
            _stmt.bindLong(1, bookmark.bookmarkId);
            // executeUpdateDelete reports how many rows the DELETE removed.
            _affected = _stmt.executeUpdateDelete();
          } catch (Throwable e) {
            __deletionAdapterOfBookmark.release(_stmt);
            throw e;
          }
          // hand the shared statement back to the adapter
          __deletionAdapterOfBookmark.release(_stmt);
          // The count is summed into a total, but only one statement runs here, so the total
          // always equals _affected.
          int _total = 0;
          _total += _affected;
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns a LiveData whose query reruns through Room's invalidation tracker whenever the
   * bookmarks table changes, so observers get a fresh list after each insert or delete. Rows come
   * newest date first, and in SQLite a descending order puts NULL dates last.
   */
  @Override
  public LiveData<List<Bookmark>> getBookmarks() {
    final String _sql = "SELECT * FROM bookmarks ORDER BY date DESC";
    // Acquired once and reused by every rerun of the Callable, which is why it is released only in
    // finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"bookmarks"}, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        // Each call opens a new cursor over the reused statement and closes it in the finally,
        // even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query; a missing column throws here
          // before any row is read.
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfFeaturedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredMedia");
          final int _cursorIndexOfFeatureCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "featureCaption");
          final int _cursorIndexOfPublisherId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_publisherId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_url");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_logo");
          // Sized to the row count so the list never has to grow; an empty table yields an empty
          // list, not null.
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bookmark _item;
            final long _tmpBookmarkId;
            _tmpBookmarkId = _cursor.getLong(_cursorIndexOfBookmarkId);
            final Post _tmpPost;
            // A Post is rebuilt as null only when all fourteen post and publisher columns are
            // NULL, mirroring the insert path. If any one of them holds a value, for example only
            // title, a Post is built, and its primitive id and publisherId are read from whatever
            // those columns contain.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfFeaturedMedia) && _cursor.isNull(_cursorIndexOfFeatureCaption) && _cursor.isNull(_cursorIndexOfPublisherId1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo)) {
              _tmpPost = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPublisherId;
              _tmpPublisherId = _cursor.getInt(_cursorIndexOfPublisherId);
              final String _tmpTitle;
              // Each nullable text column is tested with isNull before getString, so NULL maps to
              // a null field.
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpExcerpt;
              if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                _tmpExcerpt = null;
              } else {
                _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final Long _tmp;
              // The Long stays null for a NULL column, so toDate receives null instead of a
              // number.
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDate);
              }
              final Date _tmpDate;
              _tmpDate = dateConverter.toDate(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfModified)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
              }
              final Date _tmpModified;
              _tmpModified = dateConverter.toDate(_tmp_1);
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpFeaturedMedia;
              if (_cursor.isNull(_cursorIndexOfFeaturedMedia)) {
                _tmpFeaturedMedia = null;
              } else {
                _tmpFeaturedMedia = _cursor.getString(_cursorIndexOfFeaturedMedia);
              }
              final String _tmpFeatureCaption;
              if (_cursor.isNull(_cursorIndexOfFeatureCaption)) {
                _tmpFeatureCaption = null;
              } else {
                _tmpFeatureCaption = _cursor.getString(_cursorIndexOfFeatureCaption);
              }
              final Publisher _tmpPublisher;
              // The nested Publisher follows the same rule on its own four pub_ columns: if all
              // four are NULL, the Publisher inside a non-null Post is null.
              if (_cursor.isNull(_cursorIndexOfPublisherId1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo)) {
                _tmpPublisher = null;
              } else {
                final int _tmpPublisherId1;
                _tmpPublisherId1 = _cursor.getInt(_cursorIndexOfPublisherId1);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                  _tmpLogo = null;
                } else {
                  _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                }
                _tmpPublisher = new Publisher(_tmpPublisherId1,_tmpName,_tmpUrl,_tmpLogo);
              }
              _tmpPost = new Post(_tmpId,_tmpPublisherId,_tmpTitle,_tmpExcerpt,_tmpContent,_tmpDate,_tmpModified,_tmpLink,_tmpFeaturedMedia,_tmpFeatureCaption,_tmpPublisher);
            }
            _item = new Bookmark(_tmpBookmarkId,_tmpPost);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query only when the Callable is finalized, because the LiveData may
      // rerun it at any time before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up rows by the id column, which holds the Post's id, not by bookmarkId; resolves to the
   * first matching Bookmark, or to null when no row matches.
   */
  @Override
  public Object findById(final long id, Continuation<? super Bookmark> continuation) {
    final String _sql = "SELECT * FROM bookmarks WHERE id=?";
    // One argument slot; the query is bound here before execution and released in the finally once
    // this single run finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Passed to Room so that cancelling the calling coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs this plain read outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Bookmark>() {
      @Override
      public Bookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfFeaturedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredMedia");
          final int _cursorIndexOfFeatureCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "featureCaption");
          final int _cursorIndexOfPublisherId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_publisherId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_url");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_logo");
          final Bookmark _result;
          // Only the first row is mapped; if several rows share the id, the others are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpBookmarkId;
            _tmpBookmarkId = _cursor.getLong(_cursorIndexOfBookmarkId);
            final Post _tmpPost;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfFeaturedMedia) && _cursor.isNull(_cursorIndexOfFeatureCaption) && _cursor.isNull(_cursorIndexOfPublisherId1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo)) {
              _tmpPost = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPublisherId;
              _tmpPublisherId = _cursor.getInt(_cursorIndexOfPublisherId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpExcerpt;
              if (_cursor.isNull(_cursorIndexOfExcerpt)) {
                _tmpExcerpt = null;
              } else {
                _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDate);
              }
              final Date _tmpDate;
              _tmpDate = dateConverter.toDate(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfModified)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
              }
              final Date _tmpModified;
              _tmpModified = dateConverter.toDate(_tmp_1);
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpFeaturedMedia;
              if (_cursor.isNull(_cursorIndexOfFeaturedMedia)) {
                _tmpFeaturedMedia = null;
              } else {
                _tmpFeaturedMedia = _cursor.getString(_cursorIndexOfFeaturedMedia);
              }
              final String _tmpFeatureCaption;
              if (_cursor.isNull(_cursorIndexOfFeatureCaption)) {
                _tmpFeatureCaption = null;
              } else {
                _tmpFeatureCaption = _cursor.getString(_cursorIndexOfFeatureCaption);
              }
              final Publisher _tmpPublisher;
              if (_cursor.isNull(_cursorIndexOfPublisherId1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo)) {
                _tmpPublisher = null;
              } else {
                final int _tmpPublisherId1;
                _tmpPublisherId1 = _cursor.getInt(_cursorIndexOfPublisherId1);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null;
                } else {
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                  _tmpLogo = null;
                } else {
                  _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                }
                _tmpPublisher = new Publisher(_tmpPublisherId1,_tmpName,_tmpUrl,_tmpLogo);
              }
              _tmpPost = new Post(_tmpId,_tmpPublisherId,_tmpTitle,_tmpExcerpt,_tmpContent,_tmpDate,_tmpModified,_tmpLink,_tmpFeaturedMedia,_tmpFeatureCaption,_tmpPublisher);
            }
            _result = new Bookmark(_tmpBookmarkId,_tmpPost);
          } else {
            // When no row matches, the continuation receives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor is closed, since this statement serves only this one call.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Builds a PagingSource over the same date-descending query by wrapping a BookmarkDataSource in
   * LegacyPagingSource, which loads pages on the IO dispatcher. The factory's create is called
   * once here, so the returned source wraps exactly one BookmarkDataSource.
   */
  @Override
  public PagingSource<Integer, Bookmark> getBookmarksPagingSource() {
    final String _sql = "SELECT * FROM bookmarks ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final DataSource.Factory<Integer, Bookmark> _factory = new DataSource.Factory<Integer, Bookmark>() {
      @Override
      public DataSource<Integer, Bookmark> create() {
        // Passes this DAO so the data source can reuse its dateConverter; the two false flags are
        // inTransaction and registerObserver, and "bookmarks" names the table the source reads.
        return new BookmarkDataSource(BookmarkDaoImpl.this,database,_statement,false,false,"bookmarks");
      }
    };
    return new LegacyPagingSource<>(Dispatchers.getIO(), _factory.create());
  }
}
