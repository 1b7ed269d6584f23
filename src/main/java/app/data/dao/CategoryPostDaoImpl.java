/*
 * Implements the category-post DAO on a Room database. Two insertion adapters turn
 * PostCategoryCrossRef links and CategoryPost rows into INSERT OR REPLACE statements, two shared
 * DELETE statements prune those tables, and one query joins the tables to stream a category's
 * posts as LiveData. Each write method runs as a suspend call through CoroutinesRoom.execute,
 * inside its own begin, success and end transaction, so a throw rolls back everything that call
 * wrote. The read path rebuilds the nested Post and Publisher objects from flat columns, and one
 * DateConverter instance turns dates into stored longs and back. The category-aware insert
 * overload wraps the parent class's method in a single withTransaction block.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverter;
import app.data.model.PostCategoryCrossRef;

import com.dorravan.nyasanews.data.models.CategoryPost;
import com.dorravan.nyasanews.data.models.Post;
import com.dorravan.nyasanews.data.models.Publisher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryPostDaoImpl extends CategoryPostDao {
  /**
   * Database that every adapter, shared statement and query in this class is bound to; the write
   * methods also use it to open and close their transactions.
   */
  public final RoomDatabase __db;

  /**
   * Writes one post_category row per reference; with OR REPLACE, a row that conflicts with an
   * existing one overwrites it instead of failing the batch.
   */
  public final EntityInsertionAdapter<PostCategoryCrossRef> __insertionAdapterOfPostCategoryCrossRef;

  public final EntityInsertionAdapter<CategoryPost> __insertionAdapterOfCategoryPost;

  /**
   * One converter serves both directions: the bind path turns a Date into a Long and the cursor
   * path turns a Long back into a Date.
   */
  public final DateConverter __dateConverter = new DateConverter();

  /**
   * Compiled once and reused across calls; each caller acquires it, binds it, runs it and releases
   * it, and the release happens only after the transaction has ended.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCategoryPostsForCategory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCategoryRefsForPost;

  public CategoryPostDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostCategoryCrossRef = new EntityInsertionAdapter<PostCategoryCrossRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `post_category` (`postId`,`categoryId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostCategoryCrossRef value) {
        // Both ids are bound directly as longs with no null branch; the order matches the column
        // list, with postId first and categoryId second.
        stmt.bindLong(1, value.postId);
        stmt.bindLong(2, value.categoryId);
      }
    };
    this.__insertionAdapterOfCategoryPost = new EntityInsertionAdapter<CategoryPost>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in categoryPostId when the entity's id is 0, so a new entity
        // does not write a literal 0 key. The other fourteen parameters bind by position: the
        // embedded post columns come first and the pub_ publisher columns last.
        return "INSERT OR REPLACE INTO `category_posts` (`categoryPostId`,`id`,`publisherId`,`title`,`excerpt`,`content`,`date`,`modified`,`link`,`featuredMedia`,`featureCaption`,`pub_publisherId`,`pub_name`,`pub_url`,`pub_logo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryPost value) {
        stmt.bindLong(1, value.getCategoryPostId());
        // The embedded Post fills slots 2 to 11 and its Publisher fills slots 12 to 15; a null
        // object binds NULL into every slot it owns, so the statement always receives all fifteen
        // parameters.
        final Post _tmpPost = value.getPost();
        if (_tmpPost != null) {
          stmt.bindLong(2, _tmpPost.getId());
          stmt.bindLong(3, _tmpPost.getPublisherId());
          if (_tmpPost.getTitle() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpPost.getTitle());
          }
          if (_tmpPost.getExcerpt() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpPost.getExcerpt());
          }
          if (_tmpPost.getContent() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpPost.getContent());
          }
          // Dates pass through the converter first; whenever it yields null, column 7 gets NULL
          // instead of a number, and the modified date below follows the same rule.
          final Long _tmp = __dateConverter.dateToTimestamp(_tmpPost.getDate());
          if (_tmp == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp);
          }
          final Long _tmp_1 = __dateConverter.dateToTimestamp(_tmpPost.getModified());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_1);
          }
          if (_tmpPost.getLink() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpPost.getLink());
          }
          if (_tmpPost.getFeaturedMedia() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpPost.getFeaturedMedia());
          }
          if (_tmpPost.getFeatureCaption() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpPost.getFeatureCaption());
          }
          // A missing publisher stores NULL in all four pub_ columns, and on read that all-NULL
          // group comes back as a null publisher.
          final Publisher _tmpPublisher = _tmpPost.getPublisher();
          if (_tmpPublisher != null) {
            stmt.bindLong(12, _tmpPublisher.getPublisherId());
            if (_tmpPublisher.getName() == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpPublisher.getName());
            }
            if (_tmpPublisher.getUrl() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpPublisher.getUrl());
            }
            if (_tmpPublisher.getLogo() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpPublisher.getLogo());
            }
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
        } else {
          // Without a post, only categoryPostId carries a value; the read path maps such a row,
          // with all fourteen embedded columns NULL, back to a CategoryPost whose post is null.
          stmt.bindNull(2);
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
        }
      }
    };
    this.__preparedStmtOfDeleteCategoryPostsForCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every category_posts row whose id is not a postId linked to some category other
        // than the given one. Example: with links (1,5), (2,5), (2,8) and (3,9) and categoryId 5,
        // the subquery yields 2 and 3, so post 1 and any post with no link are deleted while posts
        // 2 and 3 stay.
        return "DELETE FROM category_posts WHERE id NOT IN (SELECT postId FROM post_category WHERE categoryId <> ? )";
      }
    };
    this.__preparedStmtOfDeleteCategoryRefsForPost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every category link of one post and leaves the rows in category_posts untouched.
        return "DELETE FROM post_category WHERE postId = ?";
      }
    };
  }

  @Override
  public Object insertCategoryRefs(final List<PostCategoryCrossRef> refs,
      final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom treat the callable as a transaction; it runs the callable
    // on a Room executor and resumes the continuation with Unit when done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back the whole list, so either all refs are written or none.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostCategoryCrossRef.insert(refs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the category_posts prune with categoryId as its only parameter and returns Unit whatever
   * the number of deleted rows.
   */
  @Override
  public Object deleteCategoriesForPost(final int categoryId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts; its release sits in finally after
        // endTransaction, so the shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryPostsForCategory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCategoryPostsForCategory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCategoryRefsForPost(final long postId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, execute, release pattern as the prune above, keyed on postId instead
        // of a category.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryRefsForPost.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, postId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCategoryRefsForPost.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertCategoryPosts(final List<CategoryPost> posts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction, so a failure partway through leaves none
        // of these posts written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryPost.insert(posts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The SQL is built per call because the IN list needs one placeholder per visible source.
   * Example with visibleSources [3, 7, 9]: the SQL gets IN (?,?,?), argCount is 1 + 3 + 1 = 5,
   * categoryId binds to slot 1, the sources bind to slots 2, 3 and 4, and limit binds to 2 + 3 =
   * 5.
   */
  @Override
  public LiveData<List<CategoryPost>> getCategoryPosts(final int categoryId,
      final List<Integer> visibleSources, final int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT category_posts.* FROM category_posts INNER JOIN post_category ON category_posts.id = post_category.postId WHERE post_category.categoryId =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND category_posts.publisherId IN (");
    final int _inputSize = visibleSources.size();
    // An empty list appends no placeholders, which leaves IN () and an argCount of 2; SQLite
    // accepts an empty list there and it matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY category_posts.date DESC LIMIT");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    for (Integer _item : visibleSources) {
      // A null source binds NULL, which never equals a publisherId under IN, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The limit slot is computed from the list size rather than from the loop counter; both equal
    // 2 + size once the loop ends.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // Room re-runs the callable whenever category_posts or post_category changes while the
    // LiveData is observed, so the list refreshes after the inserts and deletes above; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_posts",
        "post_category"}, false, new Callable<List<CategoryPost>>() {
      @Override
      public List<CategoryPost> call() throws Exception {
        // Every re-run reuses the same bound statement, so it stays acquired until finalize; only
        // the cursor is closed on each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPostId");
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
          final List<CategoryPost> _result = new ArrayList<CategoryPost>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryPost _item_1;
            final long _tmpCategoryPostId;
            _tmpCategoryPostId = _cursor.getLong(_cursorIndexOfCategoryPostId);
            final Post _tmpPost;
            // The Post is null only when all fourteen embedded columns are NULL; if any one of
            // them is set, a Post is built and its nullable strings and dates keep their NULLs as
            // null.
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
              // The publisher follows the same rule: at least one of the four pub_ columns must be
              // non-null, otherwise the Post gets a null publisher.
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
            _item_1 = new CategoryPost(_tmpCategoryPostId,_tmpPost);
            _result.add(_item_1);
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

  @Override
  public Object insertCategoryPosts(final List<CategoryPost> posts, final int categoryId,
      final Continuation<? super Unit> continuation) {
    // Runs the DAO's own implementation inside a single database transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The CategoryPostDaoImpl.super qualifier runs the parent class's body; without it the
        // call would dispatch back to this override and recurse.
        return CategoryPostDaoImpl.super.insertCategoryPosts(posts, categoryId, __cont);
      }
    }, continuation);
  }
}
