/*
 * Implements the popular-post DAO on a Room database: one insertion adapter flattens each
 * PopularPost, with its embedded Post and Publisher, into a sixteen-column INSERT OR REPLACE, and
 * one shared DELETE empties the table. Both writes run as suspend calls through
 * CoroutinesRoom.execute, each inside its own transaction, so a failure leaves the table as it
 * was. The read path streams the rows with the most visits as LiveData and rebuilds the nested
 * objects from flat columns, and a single DateConverter converts dates in both directions.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverter;

import com.dorravan.nyasanews.data.models.PopularPost;
import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class PopularPostDaoImpl extends PopularPostDao {
  /**
   * Database that the adapter, the shared statement and the query are bound to; the write methods
   * also use it for their transactions.
   */
  public final RoomDatabase __db;

  /**
   * Writes one popular_posts row per item in the list passed to insertPopularPosts.
   */
  public final EntityInsertionAdapter<PopularPost> __insertionAdapterOfPopularPost;

  /**
   * One instance handles Date to Long on insert and Long to Date on read, so both paths share the
   * same conversion.
   */
  public final DateConverter __dateConverter = new DateConverter();

  /**
   * Compiled once and reused; clearPopularPosts acquires it and releases it after each run.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearPopularPosts;

  public PopularPostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopularPost = new EntityInsertionAdapter<PopularPost>(__db) {
      @Override
      public String createQuery() {
        // Takes sixteen parameters: post_id and visits first, then ten embedded Post columns and
        // four pub_ publisher columns. There is no nullif here, so a post_id of 0 is written as 0.
        // OR REPLACE deletes a row that hits a unique constraint and writes the new one, so visits
        // and post data are overwritten, not added.
        return "INSERT OR REPLACE INTO `popular_posts` (`post_id`,`visits`,`id`,`publisherId`,`title`,`excerpt`,`content`,`date`,`modified`,`link`,`featuredMedia`,`featureCaption`,`pub_publisherId`,`pub_name`,`pub_url`,`pub_logo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularPost value) {
        // post_id and visits are bound directly with no null branch, in the same order as the
        // column list.
        stmt.bindLong(1, value.getPost_id());
        stmt.bindLong(2, value.getVisits());
        // The Post fills slots 3 to 12 and its Publisher fills slots 13 to 16, each two places
        // later than in the category insert because two columns come first.
        final Post _tmpPost = value.getPost();
        if (_tmpPost != null) {
          stmt.bindLong(3, _tmpPost.getId());
          stmt.bindLong(4, _tmpPost.getPublisherId());
          if (_tmpPost.getTitle() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpPost.getTitle());
          }
          if (_tmpPost.getExcerpt() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpPost.getExcerpt());
          }
          if (_tmpPost.getContent() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpPost.getContent());
          }
          // A null from the converter stores NULL in the date column instead of a number, and the
          // modified date below follows the same rule.
          final Long _tmp = __dateConverter.dateToTimestamp(_tmpPost.getDate());
          if (_tmp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp);
          }
          final Long _tmp_1 = __dateConverter.dateToTimestamp(_tmpPost.getModified());
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_1);
          }
          if (_tmpPost.getLink() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpPost.getLink());
          }
          if (_tmpPost.getFeaturedMedia() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpPost.getFeaturedMedia());
          }
          if (_tmpPost.getFeatureCaption() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpPost.getFeatureCaption());
          }
          final Publisher _tmpPublisher = _tmpPost.getPublisher();
          // A missing publisher stores NULL in all four pub_ columns, which the read path turns
          // back into a null publisher.
          if (_tmpPublisher != null) {
            stmt.bindLong(13, _tmpPublisher.getPublisherId());
            if (_tmpPublisher.getName() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpPublisher.getName());
            }
            if (_tmpPublisher.getUrl() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpPublisher.getUrl());
            }
            if (_tmpPublisher.getLogo() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpPublisher.getLogo());
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
        } else {
          // With no post, only post_id and visits hold values, and the read path maps the row back
          // to a PopularPost whose post is null.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    this.__preparedStmtOfClearPopularPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no parameter, so each run empties popular_posts.
        return "DELETE FROM popular_posts";
      }
    };
  }

  @Override
  public Object insertPopularPosts(final List<PopularPost> posts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the whole batch, so either every item is written or none.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPopularPost.insert(posts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearPopularPosts(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even if the delete throws; it has no parameters, so nothing is
        // bound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPopularPosts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearPopularPosts.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<PopularPost>> observePopularPosts(final int limit) {
    // limit is bound into LIMIT ?. Example: with 25 stored rows and a limit of 10, the ten rows
    // with the most visits come back, highest first. The SQL does not fix the order among equal
    // visit counts, and in SQLite a negative limit removes the cap.
    final String _sql = "SELECT * FROM popular_posts ORDER BY visits DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Room re-runs the callable when popular_posts changes while the LiveData is observed, so an
    // insert or clear refreshes the list; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"popular_posts"}, false, new Callable<List<PopularPost>>() {
      @Override
      public List<PopularPost> call() throws Exception {
        // The bound statement is shared by every re-run and stays acquired until finalize; only
        // the cursor is closed per run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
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
          final int _cursorIndexOfPublisherId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_publisherId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_url");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_logo");
          // The list is sized from the row count so it does not grow while it fills.
          final List<PopularPost> _result = new ArrayList<PopularPost>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PopularPost _item;
            final long _tmpPost_id;
            _tmpPost_id = _cursor.getLong(_cursorIndexOfPostId);
            final int _tmpVisits;
            _tmpVisits = _cursor.getInt(_cursorIndexOfVisits);
            final Post _tmpPost;
            // The Post is null only when all fourteen embedded columns are NULL; any non-null
            // column among them produces a Post whose nullable fields keep their NULLs as null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfExcerpt) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfModified) && _cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfFeaturedMedia) && _cursor.isNull(_cursorIndexOfFeatureCaption) && _cursor.isNull(_cursorIndexOfPublisherId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo))) {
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
              final Date _tmpDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfDate);
              }
              _tmpDate = __dateConverter.fromTimestamp(_tmp);
              final Date _tmpModified;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfModified)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
              }
              _tmpModified = __dateConverter.fromTimestamp(_tmp_1);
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
              // The publisher is built only when at least one of the four pub_ columns is
              // non-null; otherwise the Post carries a null publisher.
              if (_cursor.isNull(_cursorIndexOfPublisherId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLogo)) {
                _tmpPublisher = null;
              } else {
                final int _tmpPublisherId_1;
                _tmpPublisherId_1 = _cursor.getInt(_cursorIndexOfPublisherId_1);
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
                _tmpPublisher = new Publisher(_tmpPublisherId_1,_tmpName,_tmpUrl,_tmpLogo);
              }
              _tmpPost = new Post(_tmpId,_tmpPublisherId,_tmpTitle,_tmpExcerpt,_tmpContent,_tmpDate,_tmpModified,_tmpLink,_tmpFeaturedMedia,_tmpFeatureCaption,_tmpPublisher);
            } else {
              _tmpPost = null;
            }
            // post_id and visits are always read, whether or not the embedded post exists.
            _item = new PopularPost(_tmpPost_id,_tmpVisits,_tmpPost);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the garbage collector reclaims the callable, and returns the query object to
      // RoomSQLiteQuery's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
